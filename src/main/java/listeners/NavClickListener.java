package listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import cc.peldenor.ixnofen.R;

import ixnofen.api.IxnofenApi;

/**
 * Kind 3 leaves the dialog (navigates up); kinds 4, 5 and 6 open the account pages of the drive
 * in the web view: register, reset the password, log in.
 */
public final class NavClickListener implements View.OnClickListener {
    /** The account host's login page; its register and password pages are not named in the app. */
    private static final String LOGIN_PAGE = "https://up.woozooo.com/mlogin.php";

    public final NavController navController;
    public final int kind;

    public NavClickListener(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                navController.navigateUp();
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("url", IxnofenApi.pageUrl(LOGIN_PAGE));
                navController.navigate(R.id.action_loginFragment_to_webViewFragment, bundle);
                break;
        }
    }
}
