package app.files;

import app.file.FileSpec;

public abstract class AppConfig {

    /**
     * One instance, created at class load and shared by every reader.
     */
    public static final FileSpec defaultSpec = new FileSpec(7, 0);
}
