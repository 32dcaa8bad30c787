/*
 * Base of the upload states: stores the upload given at construction and exposes it read-only,
 * with the marker argument ignored.
 */
package cc.peldenor.ixnofen.data.upload;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UploadState {
    private final Upload upload;
    public UploadState(Upload upload, DefaultConstructorMarker marker) {
        this(upload);
    }
    private UploadState(Upload upload) {
        this.upload = upload;
    }
    public final Upload getUpload() {
        return upload;
    }
}
