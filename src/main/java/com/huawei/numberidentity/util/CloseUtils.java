/*
 * Closes streams without throwing: null is skipped and an IOException from close becomes a
 * warning.
 */
package com.huawei.numberidentity.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    private CloseUtils() {
    }

    /**
     * Closes a non-null stream; a failure to close is only logged.
     */
    public static void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Runtime exceptions are not caught here and still propagate.
            HwLog.w("CloseUtils", "closeStream IOException");
        }
    }
}
