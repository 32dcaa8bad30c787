package app.common;

import cc.peldenor.ixnofen.data.upload.UploadState;

/**
 * Where UploadService posts its upload events, as the upload list's row listener reads it
 * ({@code uploadService.channel}); the service's listener type, listener.UploadStateListener, is one.
 */
public interface EventChannel {
    void post(UploadState uploadState);
}
