package actions;

import android.view.View;

import androidx.navigation.NavController;

/** The close button of the file details (kind 1) and move (kind 2) dialogs: back to the list. */
public final class CloseClickListener implements View.OnClickListener {
    public final NavController navController;
    public final int kind;

    public CloseClickListener(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        navController.navigateUp();
    }
}
