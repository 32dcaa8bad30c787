/*
 * Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: the members the app
 * calls, kept in a SharedPreferences file of the app.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context context;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * MMKV loads its native library here and stores data in the returned folder; this stub only
     * keeps the application context and never uses that folder.
     */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public int decodeInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public SharedPreferences.Editor remove(String key) {
        SharedPreferences.Editor editor = preferences.edit().remove(key);
        editor.commit();
        return editor;
    }
}
