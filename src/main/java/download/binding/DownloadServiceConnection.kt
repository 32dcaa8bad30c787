/*
 * Base fragment that binds DownloadService in onCreate with BIND_AUTO_CREATE. When connected, it
 * keeps the service and registers itself as the service's owner. onDestroy unbinds and clears both
 * links, so downloadService is null before connection and after destroy.
 */
package download.binding

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import app.transfer.DownloadBinder
import base.BaseFragment
import callback.DownloadServiceOwner
import cc.peldenor.ixnofen.service.DownloadService

/**
 * 后台下载服务连接
 *
 */
abstract class DownloadServiceConnection : BaseFragment(), ServiceConnection, DownloadServiceOwner {

    var downloadService: DownloadService? = null

    final override fun onServiceDisconnected(name: ComponentName?) {
    }

    final override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Assumes the service returns a DownloadBinder; any other binder throws
        // ClassCastException.
        downloadService = (service as DownloadBinder).service
        downloadService?.owner = this
    }

    /**
     * 释放服务连接
     */
    final override fun onDestroy() {
        super.onDestroy()
        requireContext().unbindService(this)
        // Clearing the owner stops the service from calling back into a destroyed fragment.
        downloadService?.owner = null
        downloadService = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().bindService(
            Intent(requireContext(), DownloadService::class.java),
            this,
            Context.BIND_AUTO_CREATE
        )
    }
}
