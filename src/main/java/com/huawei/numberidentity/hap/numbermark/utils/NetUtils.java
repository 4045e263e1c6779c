/*
 * Static helper with a private constructor; getUuid only delegates to SystemInfo.getUuid with the
 * given context.
 */
package com.huawei.numberidentity.hap.numbermark.utils;

import android.content.Context;

import alnezo.SystemInfo;

public class NetUtils {
    private NetUtils() {
    }

    /**
     * One id per install, kept in preferences: the mark SDK's own device id.
     */
    public static String getUuid(Context context) {
        return SystemInfo.getUuid(context);
    }
}
