/*
 * Binder that gives clients bound to the download service a direct reference to the
 * DownloadService instance.
 */
package app.transfer;

import android.os.Binder;

import cc.peldenor.ixnofen.service.DownloadService;

// 下载服务绑定器
public final class DownloadBinder extends Binder {
    public final DownloadService service;
    public DownloadBinder(DownloadService downloadService) {
        super();
        this.service = downloadService;
    }
}
