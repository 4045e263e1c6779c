/*
 * Typed get, put and remove calls over a single private SharedPreferences file, each reopening it
 * through the given context, which must not be null.
 */
package com.huawei.numberidentity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the one app preferences file.
 */
public class SharePreferenceUtil {
    private static final String PREFS_NAME = "numberidentity_prefs";

    private SharePreferenceUtil() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
