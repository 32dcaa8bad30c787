/*
 * Builds the navigation action to the Android-data screen, packing path and name under the keys
 * that AndroidDataFragmentArgs.fromBundle reads back.
 */
package app.files;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.file.FileSpec;

import cc.peldenor.ixnofen.R;

public abstract class AppConfig {

    public static final FileSpec defaultSpec = new FileSpec(7, 0);

    /**
     * Opens the folder at path (an app's data folder) in androidDataFragment, titled name.
     */
    public static NavDirections create(String path, String name) {
        // Both keys are always written, so a null name reaches fromBundle as a present key and
        // makes it throw rather than fall back to the default title.
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        arguments.putString("name", name);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_global_androidDataFragment;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
