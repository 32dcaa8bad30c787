package listener;

import cc.peldenor.ixnofen.data.upload.UploadState;

/**
 * The screen that UploadService sends its upload events to (Insert, Progress, Completed, Error, Stop).
 */
public interface UploadStateListener {
    void onUploadStateChanged(UploadState uploadState);
}
