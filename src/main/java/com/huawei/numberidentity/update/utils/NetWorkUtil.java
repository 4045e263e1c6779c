package com.huawei.numberidentity.update.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.numberidentity.util.CommonUtilMethods;

/**
 * internal class to provide network utilities
 *
 */
public class NetWorkUtil {
    /**
     * Static helpers only; not instantiable.
     */
    private NetWorkUtil() {
    }

    /**
     * check connectivity status
     * @param context app context
     * @return true if device connected on mobile or wifi or any other network else returns
     * false
     */
    public static boolean checkConnectivityStatus(Context context) {
        // Tests isAvailable, not isConnected, so an available but not yet connected network counts
        // as true.
        final NetworkInfo networkInfo = CommonUtilMethods.getNetworkInfo(context);
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * check if network is connected on Wifi
     *
     * @param context app context
     * @return true if device connect to network using wifi otherwise returns false
     */
    public static boolean isNetworkWifi(Context context) {
        final NetworkInfo networkInfo = CommonUtilMethods.getNetworkInfo(context);
        // Requires an available network whose active type is Wi-Fi; a null network info returns
        // false.
        return networkInfo != null && networkInfo.isAvailable()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * check if network is connected on cellular
     * @param context app context
     * @return true if device connect to network using cellular otherwise returns false
     */
    public static boolean isNetworkMobile(Context context) {
        final NetworkInfo networkInfo = CommonUtilMethods.getNetworkInfo(context);
        final boolean connected = networkInfo != null && networkInfo.isAvailable();
        // The short-circuit on connected guarantees networkInfo is non-null before getType is
        // called.
        return connected && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
