/*
 * UploadState case holding its upload; a null upload throws an exception at construction.
 */
package cc.peldenor.ixnofen.data.upload;

import kotlin.jvm.internal.Intrinsics;

public final class Stop extends UploadState {
    public Stop(Upload upload) {
        super(upload, null);
        Intrinsics.checkNotNullParameter(upload, "upload");
    }
}
