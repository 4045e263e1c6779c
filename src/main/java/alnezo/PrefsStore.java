/*
 * Reads and writes string preferences through whatever provider AlneZo.init installed, in that
 * provider's default file.
 */
package alnezo;

import android.content.SharedPreferences;

public class PrefsStore {

    private static final String TAG = "fg";
    private static PrefsProvider provider;

    public static void setProvider(PrefsProvider provider) {
        PrefsStore.provider = provider;
    }

    /**
     * Null until setProvider runs; the callers' catch blocks then turn the NullPointerException
     * into a dropped write or the default value.
     */
    private static SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = null;
        if (null != provider) {
            sharedPreferences = provider.getSharedPreferences(null);
        }
        return sharedPreferences;
    }

    synchronized public static void putValue(String key, String value) {
        try {
            // commit writes synchronously, and its result is ignored.
            getPrefs().edit().putString(key, value).commit();
        } catch (Exception e) {
        }
    }

    synchronized public static String getValue(String key, String defaultValue) {
        try {
            return getPrefs().getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
