package app.file;

/**
 * The companion object of the file list's navigation directions. The files build each direction
 * with its own class, so the companion offers nothing.
 */
public final class FileFragmentDirectionsCompanion {
    public FileFragmentDirectionsCompanion(int kind, int marker) {
    }
}
