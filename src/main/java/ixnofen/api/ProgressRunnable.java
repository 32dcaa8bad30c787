package ixnofen.api;

import cc.peldenor.ixnofen.data.upload.Progress;
import cc.peldenor.ixnofen.service.UploadService;

import listener.UploadStateListener;

/**
 * The runnable that hands an upload's Progress event to the upload
 * service's listener; UploadProgressSink posts it on the service's handler.
 */
public final class ProgressRunnable implements Runnable {
    private final UploadService service;
    private final Progress progress;

    public ProgressRunnable(UploadService service, Progress progress) {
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
