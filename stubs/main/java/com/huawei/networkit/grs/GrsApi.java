package com.huawei.networkit.grs;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the routing service SDK (GRS): answers service addresses from a route table that a
 * run fills with putRoute. An unknown service and key answer "", so links stay as they are.
 */
public class GrsApi {
    private static final Map<String, String> ROUTES = new ConcurrentHashMap<>();
    private static volatile GrsBaseInfo sBaseInfo;

    private GrsApi() {
    }

    /**
     * Keeps the app's base info; 0 for success.
     */
    public static int grsSdkInit(Context context, GrsBaseInfo grsBaseInfo) {
        sBaseInfo = grsBaseInfo;
        return 0;
    }

    public static String synGetGrsUrl(String serviceName, String key) {
        String url = ROUTES.get(serviceName + "/" + key);
        return url == null ? "" : url;
    }

    /**
     * Routes key of serviceName to url, the way the routing server's table would.
     */
    public static void putRoute(String serviceName, String key, String url) {
        ROUTES.put(serviceName + "/" + key, url);
    }
}
