/*
 * Application subclass that runs first in the process and exposes its context statically.
 */
package com.huawei.numberidentity;

import android.app.Application;
import android.content.Context;

import com.huawei.numberidentity.external.separated.UpdateUtil;

/**
 * The app's process entry: keeps the application context and starts the update framework.
 */
public class NumberIdentityApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before UpdateUtil.init, so code that init runs can already read getContext; before
        // onCreate, getContext returns null.
        sContext = getApplicationContext();
        UpdateUtil.init(this);
    }
}
