package cc.peldenor.ixnofen.data.upload;

import runtime.ConstructorMarker;

public abstract class UploadState {
    private final Upload upload;
    /**
     * The marker is ignored; it only keeps this constructor apart from the private one.
     */
    public UploadState(Upload upload, ConstructorMarker marker) {
        this(upload);
    }
    private UploadState(Upload upload) {
        this.upload = upload;
    }
    public final Upload getUpload() {
        return upload;
    }
}
