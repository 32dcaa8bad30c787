package androidx.appcompat.widget;

import cc.peldenor.ixnofen.data.upload.Progress;
import cc.peldenor.ixnofen.service.UploadService;

import listener.UploadStateListener;

/**
 * The app's runnable (under an obfuscated name) that hands an upload's Progress event to the upload
 * service's listener; UploadProgressSink posts it on the service's handler.
 */
public final class I1l1l1II1l1_2 implements Runnable {
    private final UploadService service;
    private final Progress progress;

    public I1l1l1II1l1_2(UploadService service, Progress progress) {
        this.service = service;
        this.progress = progress;
    }

    @Override
    public void run() {
        UploadStateListener owner = service.channel;
        if (owner != null) {
            owner.onUploadStateChanged(progress);
        }
    }
}
