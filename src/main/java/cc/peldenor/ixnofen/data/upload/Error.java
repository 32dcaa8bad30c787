/*
 * UploadState case with an upload and a message; the upload must not be null, while the message
 * may be null and is returned as given.
 */
package cc.peldenor.ixnofen.data.upload;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends UploadState {
    private final String msg;
    public Error(Upload upload, String msg) {
        super(upload, null);
        Intrinsics.checkNotNullParameter(upload, "upload");
        this.msg = msg;
    }
    public final String getMsg() {
        return msg;
    }
}
