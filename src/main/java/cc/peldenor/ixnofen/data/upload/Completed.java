package cc.peldenor.ixnofen.data.upload;

/**
 * Marks a finished upload; its only data is the upload kept by the base class.
 */
public final class Completed extends UploadState {
    public Completed(Upload upload) {
        super(upload, null);
        util.FileUtils.requireParameter("upload", upload);
    }
}
