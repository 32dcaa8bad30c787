package base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.fragment.app.Fragment
import app.transfer.UploadBinder
import cc.peldenor.ixnofen.service.UploadService
import listener.UploadStateListener

/**
 * The app's screens: a view for the main toolbar, whether the default title shows, and the upload
 * service, bound while the fragment lives.
 */
open class BaseFragment : Fragment() {

    var defaultEnabled = true

    @JvmField
    var uploadService: UploadService? = null

    private val uploadConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploadService = (service as UploadBinder).service
            // A screen that lists the uploads is sent their events while it lives.
            if (this@BaseFragment is UploadStateListener) {
                uploadService!!.owner = this@BaseFragment
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            uploadService = null
        }
    }

    /** The view the main activity puts into its toolbar while this screen shows. */
    open fun getToolbarView(): View? = null

    open fun scrollToTop() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().bindService(
            Intent(requireContext(), UploadService::class.java), uploadConnection, Context.BIND_AUTO_CREATE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (uploadService?.owner === this) {
            uploadService!!.owner = null
        }
        requireContext().unbindService(uploadConnection)
        uploadService = null
    }

    companion object {
        @JvmStatic
        fun setupToolbar(fragment: BaseFragment) {
            fragment.setHasOptionsMenu(true)
        }
    }
}
