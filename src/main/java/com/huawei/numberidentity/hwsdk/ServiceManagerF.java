/*
 * Non-instantiable static pass-through; callers use getService here instead of referring to the
 * hidden platform class themselves.
 */
package com.huawei.numberidentity.hwsdk;

import android.os.IBinder;
import android.os.ServiceManager;

/**
 * Wraps the hidden android.os.ServiceManager.
 */
public class ServiceManagerF {
    private ServiceManagerF() {
    }

    /**
     * The binder registered under name, or null when there is none.
     */
    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }
}
