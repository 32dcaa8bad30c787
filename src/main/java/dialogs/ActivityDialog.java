package dialogs;

import android.app.Activity;

/** The activity that a confirm-or-quit dialog closes when the user declines. */
public final class ActivityDialog {
    public final Activity activity;

    public ActivityDialog(Activity activity) {
        this.activity = activity;
    }
}
