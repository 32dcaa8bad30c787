package dialogs;

import android.app.Activity;

/** A dialog's host activity, which the dialog's closing button finishes. */
public final class ActivityDialog {
    public final Activity activity;

    public ActivityDialog(Activity activity) {
        this.activity = activity;
    }
}
