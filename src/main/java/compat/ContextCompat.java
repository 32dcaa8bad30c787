package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * androidx's ContextCompat.getDrawable under the name the file loaders use.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
