package actions;

import androidx.navigation.NavController;

import listeners.NavClickListener;

/** The same dialog-button listener under the name the details and move dialogs use. */
public final class ActionClickListener extends NavClickListener {
    public ActionClickListener(NavController navController, int kind) {
        super(navController, kind);
    }
}
