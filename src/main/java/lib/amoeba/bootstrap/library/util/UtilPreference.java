/*
 * Singleton over the preference file named after the package, opened in private mode. A read of a
 * key that was never written gives false.
 */
package lib.amoeba.bootstrap.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's shared preferences.
 */
public class UtilPreference {
    private static final UtilPreference INSTANCE = new UtilPreference();

    public static UtilPreference getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    /**
     * Returns whether the value was written to storage.
     */
    public boolean putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread and reports success, unlike apply.
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    private SharedPreferences getPreferences(Context context) {
        // Looked up on each call; every Context of the same app resolves to the same file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
