/*
 * Holds SDK settings in static fields, so one set of values serves the whole process and lasts
 * until the process ends. Every value starts as null or false and stays that way until its setter
 * runs, so getters read before AlneZo.init return null. CallQuery, for one, sends getVersion to
 * the client as it is.
 */
package alnezo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings that AlneZo.init copies from QHSDKContext.
 */
public class ServerConfig {
    private static String appName;
    private static boolean ready;
    private static String channel;
    private static boolean enabled;
    /**
     * Final list that only grows: repeated addTags calls append, duplicates included, and nothing
     * clears it.
     */
    private static final List<String> tags = new ArrayList<String>();
    private static String abiMode;
    private static String numberInfoCachePath;
    private static boolean personalShowAvailable;
    private static String queryHost;
    private static String smsHost;
    private static String smsRuleGroupId;
    private static String callAppType;
    private static String version;
    private static String uid;

    public static void setAppName(String value) {
        appName = value;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setReady(boolean value) {
        ready = value;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * A null list adds nothing.
     */
    public static void addTags(List<String> values) {
        if (values != null) {
            // Copies the elements into the shared list, so later changes to the caller's list are
            // not seen here.
            tags.addAll(values);
        }
    }

    public static void setAbiMode(String value) {
        abiMode = value;
    }

    public static void setNumberInfoCachePath(String value) {
        numberInfoCachePath = value;
    }

    public static void setPersonalShowAvailable(boolean value) {
        personalShowAvailable = value;
    }

    public static void setQueryHost(String value) {
        queryHost = value;
    }

    public static String getQueryHost() {
        return queryHost;
    }

    public static void setSmsHost(String value) {
        smsHost = value;
    }

    public static void setSmsRuleGroupId(String value) {
        smsRuleGroupId = value;
    }

    public static void setCallAppType(String value) {
        callAppType = value;
    }

    public static String getCallAppType() {
        return callAppType;
    }

    public static void setVersion(String value) {
        version = value;
    }

    public static String getVersion() {
        return version;
    }

    public static void setUid(String value) {
        uid = value;
    }

    public static String getUid() {
        return uid;
    }
}
