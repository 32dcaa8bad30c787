package cc.peldenor.ixnofen.data.upload;

/**
 * Wraps the Upload it refers to and adds no further data.
 */
public final class Insert extends UploadState {
    public Insert(Upload upload) {
        super(upload, null);
        util.FileUtils.requireParameter("upload", upload);
    }
}
