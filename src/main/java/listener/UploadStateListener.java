package listener;

import app.common.EventChannel;
import cc.peldenor.ixnofen.data.upload.UploadState;

/**
 * The screen that UploadService sends its upload events to (Insert, Progress, Completed, Error, Stop).
 */
public interface UploadStateListener extends EventChannel {
    void onUploadStateChanged(UploadState uploadState);

    @Override
    default void post(UploadState uploadState) {
        onUploadStateChanged(uploadState);
    }
}
