package app.files;

import androidx.navigation.NavDirections;

import app.file.FileSpec;

public abstract class AppConfig {

    /**
     * One instance, created at class load and shared by every reader.
     */
    public static final FileSpec defaultSpec = new FileSpec(7, 0);

    /** Opens the app data folder [path] under the title [name]. */
    public static NavDirections create(String path, String name) {
        return defaultSpec.create(path, name);
    }
}
