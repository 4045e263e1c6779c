/*
 * Feature switches that all return one boolean, read once from the system property
 * ro.config.sprint_pim_ext when the class loads.
 */
package com.huawei.numberidentity.cust.util;

import com.huawei.numberidentity.hwsdk.SystemPropertiesF;

public class HwCustContactFeatureUtils {
    /**
     * Read a single time at class initialisation, so later property changes have no effect until
     * the process restarts. It defaults to false when the property is absent.
     */
    private static final boolean IS_SPRINT = SystemPropertiesF.getBoolean("ro.config.sprint_pim_ext", false);

    private HwCustContactFeatureUtils() {
    }

    public static boolean isSupportAdcNodeFeature() {
        return IS_SPRINT;
    }

    public static boolean isSupportCallInterceptFeature() {
        return IS_SPRINT;
    }

    public static boolean isSupportPreloadContact() {
        return IS_SPRINT;
    }

    public static boolean isChameleonDBChangeObserver() {
        // All three checks return IS_SPRINT, so this is simply IS_SPRINT.
        return (isSupportCallInterceptFeature() || isSupportAdcNodeFeature()) || isSupportPreloadContact();
    }
}
