package cc.peldenor.ixnofen.data.upload;

/**
 * Carries only the Upload; any progress figures live on that object.
 */
public final class Progress extends UploadState {
    public Progress(Upload upload) {
        super(upload, null);
        util.FileUtils.requireParameter("upload", upload);
    }
}
