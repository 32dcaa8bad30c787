package ixnofen.api;

import app.transfer.UploadTaskState;

import cc.peldenor.ixnofen.data.upload.Upload;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Sink that counts uploaded bytes into the listener and refreshes the task's progress before
 * forwarding each write.
 */
public final class UploadProgressSink extends ForwardingSink {
    public final UploadListener listener;
    public final long totalLength;

    public UploadProgressSink(Sink delegate, UploadListener uploadListener, long j) {
        super(delegate);
        this.listener = uploadListener;
        this.totalLength = j;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        UploadListener uploadListener = this.listener;
        // This is the running total across all writes, not the file size.
        long totalLength = uploadListener.bytesWritten + byteCount;
        uploadListener.bytesWritten = totalLength;
        UploadTaskState uploadTaskState = uploadListener.state;
        Upload upload = uploadTaskState.upload;
        upload.setCurrent(totalLength);
        // Multiplying before dividing keeps precision: 512 of 2048 bytes gives 25.
        int progress = (int) (totalLength * 100 / this.totalLength);
        upload.setProgress(progress);
        // Stored updates happen only after a gain of at least 2 points, which throttles update
        // calls.
        if (upload.getProgress() - uploadTaskState.progressPercent >= 2) {
            uploadTaskState.progressPercent = upload.getProgress();
            upload.update();
        }
        if (upload.isCompleted()) {
            // Once the upload completes, pending presenter posts are cancelled. Otherwise a
            // refresh is posted for every write.
            uploadTaskState.service.handler.removeCallbacks(uploadTaskState.uploadPresenter);
        } else {
            uploadTaskState.service.handler.post(uploadTaskState.uploadPresenter);
        }
        // Counters advance before the delegate write, so they include bytes whose write may still
        // fail.
        super.write(source, byteCount);
    }
}
