/*
 * UploadState case holding its upload; a null upload throws an exception at construction.
 */
package cc.peldenor.ixnofen.data.upload;

import kotlin.jvm.internal.Intrinsics;

public final class Progress extends UploadState {
    public Progress(Upload upload) {
        super(upload, null);
        Intrinsics.checkNotNullParameter(upload, "upload");
    }
}
