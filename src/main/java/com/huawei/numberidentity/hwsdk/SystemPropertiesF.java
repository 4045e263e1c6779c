/*
 * Non-instantiable; getBoolean returns def when the key is unset or its value is not a recognised
 * boolean.
 */
package com.huawei.numberidentity.hwsdk;

import android.os.SystemProperties;

/**
 * Wraps the hidden android.os.SystemProperties.
 */
public class SystemPropertiesF {
    private SystemPropertiesF() {
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
