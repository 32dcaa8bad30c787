package app.file;

/**
 * The companion object of the main navigation directions, as the upload screens' config holds it.
 * Each direction is built by its own class, so the companion offers nothing.
 */
public final class FileSpec {
    public FileSpec(int kind, int marker) {
    }
}
