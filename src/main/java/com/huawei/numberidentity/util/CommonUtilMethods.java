/*
 * Two small helpers: matching an int against a set of values, and reading the device's active
 * network from ConnectivityManager.
 */
package com.huawei.numberidentity.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtilMethods {
    private CommonUtilMethods() {
    }

    /**
     * True if value equals any one of candidates.
     */
    public static boolean multiEqualOr(int value, int... candidates) {
        // With no candidates the loop never runs, so the answer is false.
        for (int candidate : candidates) {
            if (value == candidate) {
                return true;
            }
        }
        return false;
    }

    /**
     * The active network's info, or null when there is none or no context.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo itself gives null when no network is active, so callers must check
        // for null in every case.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
