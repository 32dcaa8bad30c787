package stdlib;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Kotlin's File.extension: the text after the last dot of the name, or "".
 */
public final class FileExtensions {

    private FileExtensions() {
    }

    public static String extensionOf(File file) {
        return FilesKt.getExtension(file);
    }
}
