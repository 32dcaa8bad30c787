package app.file;

public abstract class FileFragmentDirections {
    /**
     * Built once at class initialization and shared by every reader of Companion.
     */
    public static final FileFragmentDirectionsCompanion Companion = new FileFragmentDirectionsCompanion(2, 0);
}
