/*
 * Progress tracking for an upload body. Each write adds its byte count to the body's running total
 * and sets the upload's current bytes and integer percent. It persists the upload when the percent
 * has grown by two or more since the last saved value. It then posts or cancels the presenter
 * runnable on the service handler before passing the bytes on.
 */
package ixnofen.api;

import app.transfer.UploadTaskState;

import cc.peldenor.ixnofen.data.upload.Upload;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Sink that counts uploaded bytes into the request body and refreshes the task's progress before
 * forwarding each write.
 */
public final class UploadProgressSink extends ForwardingSink {
    public final ProgressRequestBody requestBody;
    public final long totalLength;

    public UploadProgressSink(Sink delegate, ProgressRequestBody requestBody, long totalLength) {
        super(delegate);
        this.requestBody = requestBody;
        this.totalLength = totalLength;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        ProgressRequestBody requestBody = this.requestBody;
        long written = requestBody.bytesWritten + byteCount;
        requestBody.bytesWritten = written;
        UploadTaskState uploadTaskState = requestBody.state;
        Upload upload = uploadTaskState.upload;
        upload.setCurrent(written);
        // totalLength must be non-zero; for 500 of 2000 bytes this gives 25.
        int progress = (int) (written * 100 / this.totalLength);
        upload.setProgress(progress);
        // With 10 last saved, a new value of 11 skips update(), while 12 saves and records 12.
        if (upload.getProgress() - uploadTaskState.progressPercent >= 2) {
            uploadTaskState.progressPercent = upload.getProgress();
            upload.update();
        }
        if (upload.isCompleted()) {
            uploadTaskState.service.handler.removeCallbacks(uploadTaskState.uploadPresenter);
        } else {
            uploadTaskState.service.handler.post(uploadTaskState.uploadPresenter);
        }
        super.write(source, byteCount);
    }
}
