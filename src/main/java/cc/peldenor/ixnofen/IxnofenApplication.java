package cc.peldenor.ixnofen;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for the helpers that have no other (toasts,
 * content queries).
 */
public class IxnofenApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
