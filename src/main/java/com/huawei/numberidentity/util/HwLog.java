/*
 * Thin wrapper over android.util.Log at info, warning and error level; each method forwards tag
 * and message unchanged, with no filtering of its own.
 */
package com.huawei.numberidentity.util;

import android.util.Log;

/**
 * App log, written through android.util.Log. HWFLOW switches the flow (info) logs on.
 */
public class HwLog {
    public static final boolean HWFLOW = true;

    private HwLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
