/*
 * Holds the fixed settings the number-mark SDK reads about this app, and forwards start-up,
 * version and service lookups to SdkInitializer, ServerConfig and FiltratorNumberService. init
 * records the cache path that getNumberInfoCachePath returns afterward, so that getter gives null
 * until init runs with a context. The uniqId and the cache path are process-wide statics with no
 * synchronization, and the call host is read afresh from a system property on each call.
 */
package com.qihoo.blockdroid.sdk;

import android.content.Context;

import com.qihoo.blockdroid.sdk.i.INumberApp;
import com.qihoo.blockdroid.sdk.i.IQHSDKInnerMethod;

import alnezo.FiltratorNumberService;
import alnezo.SdkInitializer;
import alnezo.ServerConfig;

/**
 * Facade of the number-mark SDK: its settings, its start and its number service.
 */
public class QHSDKContext {
    /**
     * Module bit of number identification, for SdkInitializer's module flag.
     */
    public static final int MODULE_NUMBER_IDENTIFY = 1;

    /**
     * System property naming the cloud's call host (host[:port]); its default is the query host
     * that HarassCallQueryClient names.
     */
    public static final String PROPERTY_CALL_HOST = "numbermark.call.host";

    private static final String DEFAULT_CALL_HOST = "query-primary.example";
    private static final String SMS_HOST = "sms-scan.example";
    private static final String SDK_VERSION_NAME = "6.5.2";
    private static final String PRODUCT = "numberidentity";
    private static final String CID = "0";
    private static final String ABI_MODE = "0";
    private static final String RULE_GROUP_ID = "0";

    /**
     * One shared instance, created with the class, so settings made through getUpdate before init
     * are kept.
     */
    private static final Update UPDATE = new Update();
    /**
     * Null until setUniqId is called; nothing here derives it.
     */
    private static String sUniqId;
    private static String sNumberInfoCachePath;

    private QHSDKContext() {
    }

    /**
     * The SDK's own data-update settings; usable before init.
     */
    public static Update getUpdate() {
        return UPDATE;
    }

    public static void setUniqId(String uniqId) {
        sUniqId = uniqId;
    }

    public static String getUniqId() {
        return sUniqId;
    }

    /**
     * Starts the SDK with number identification.
     */
    public static void init(Context context, IQHSDKInnerMethod innerMethod) throws Exception {
        // A null context leaves the previous path in place, null on first use, and is still passed
        // on to SdkInitializer.
        if (context != null) {
            sNumberInfoCachePath = context.getCacheDir().getPath();
        }
        // Any exception from the SDK start propagates to the caller; the cache path is already
        // stored by then.
        SdkInitializer.getInstance().init(context, innerMethod, MODULE_NUMBER_IDENTIFY);
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    /**
     * The version that the named plug-in reports once started.
     */
    public static String getPluginVersion(String pluginName) {
        return ServerConfig.getVersion();
    }

    public static INumberApp getNumberApp() {
        return FiltratorNumberService.getInstance();
    }

    public static String getProduct() {
        return PRODUCT;
    }

    public static String getCid() {
        return CID;
    }

    public static String getAbiMode() {
        return ABI_MODE;
    }

    public static String getNumberInfoCachePath() {
        return sNumberInfoCachePath;
    }

    public static String getPersonalShowAvailable() {
        return "1";
    }

    public static String getCallHost() {
        // Read on every call, so a property set at any time is seen by the next call.
        return System.getProperty(PROPERTY_CALL_HOST, DEFAULT_CALL_HOST);
    }

    public static String getSmsHost() {
        return SMS_HOST;
    }

    public static String getSmsRuleGroupId() {
        return RULE_GROUP_ID;
    }

    /**
     * Calls and SMS share the same rule group id.
     */
    public static String getCallRuleGroupId() {
        return RULE_GROUP_ID;
    }

    /**
     * No Qdas device id here, so the SDK needs a uniqId.
     */
    public static boolean isQdasDeviceEnable() {
        return false;
    }

    /**
     * Whether and how often the SDK would update its own data.
     */
    public static class Update {
        private boolean mAutoUpdate = true;
        /**
         * Zero until set; the unit is milliseconds, as the setter's parameter states.
         */
        private long mAutoUpdateInterval;

        public void setAutoUpdate(boolean autoUpdate) {
            mAutoUpdate = autoUpdate;
        }

        public void setAutoUpdateInterval(long intervalMillis) {
            mAutoUpdateInterval = intervalMillis;
        }
    }
}
