package cc.peldenor.ixnofen;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

/**
 * The application: keeps the application context for the helpers that have no other (toasts,
 * content queries), and opens the key-value store and the database.
 */
public class IxnofenApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        MMKV.initialize(this);
        LitePal.initialize(this);
    }
}
