package cc.peldenor.ixnofen.data.upload;

/**
 * Wraps the stopped Upload; it holds no data of its own.
 */
public final class Stop extends UploadState {
    public Stop(Upload upload) {
        super(upload, null);
        util.FileUtils.requireParameter("upload", upload);
    }
}
