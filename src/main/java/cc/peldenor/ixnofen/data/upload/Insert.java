/*
 * UploadState case holding its upload; a null upload throws an exception at construction.
 */
package cc.peldenor.ixnofen.data.upload;

import kotlin.jvm.internal.Intrinsics;

public final class Insert extends UploadState {
    public Insert(Upload upload) {
        super(upload, null);
        Intrinsics.checkNotNullParameter(upload, "upload");
    }
}
