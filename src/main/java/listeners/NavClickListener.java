package listeners;

import android.view.View;

import androidx.navigation.NavController;

/**
 * A dialog button that navigates: kinds 1 to 3 are the cancel buttons of the file details, move
 * and new-folder dialogs, which close the dialog.
 */
public class NavClickListener implements View.OnClickListener {
    public final NavController navController;
    public final int kind;

    public NavClickListener(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        navController.navigateUp();
    }
}
