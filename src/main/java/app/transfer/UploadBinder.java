/*
 * Binder that lets bound clients reach the running UploadService directly through its service
 * field.
 */
package app.transfer;

import android.os.Binder;

import cc.peldenor.ixnofen.service.UploadService;

// 上传服务绑定器
public final class UploadBinder extends Binder {
    public final UploadService service;

    public UploadBinder(UploadService uploadService) {
        super();
        this.service = uploadService;
    }
}
