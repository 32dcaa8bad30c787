/*
 * Groups one upload with its owning service, a progress runnable built from both, and a mutable
 * percentage that the transfer code updates.
 */
package app.transfer;

import cc.peldenor.ixnofen.data.upload.Progress;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;
import ixnofen.api.ProgressRunnable;

public final class UploadTaskState {

    public final ProgressRunnable uploadPresenter;
    public final Upload upload;
    public final UploadService service;

    /**
     * Starts at 0. Nothing here limits it to 0–100.
     */
    public int progressPercent;

    public UploadTaskState(Upload upload, UploadService service) {
        this.upload = upload;
        this.service = service;
        // A new ProgressRunnable and Progress are created for each state object, so every upload
        // has its own presenter.
        this.uploadPresenter = new ProgressRunnable(service, new Progress(upload));
    }
}
