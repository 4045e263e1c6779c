/*
 * Checks that NetWorkUtil's connected, WLAN and mobile answers all follow the active network that
 * TestSupport.network sets.
 */
package com.huawei.numberidentity.update.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.numberidentity.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilTest {
    /**
     * Joins the three answers into one string in that order, so "true false true" means connected,
     * not WLAN, on mobile.
     */
    private static String state(Context context) {
        return NetWorkUtil.checkConnectivityStatus(context) + " " + NetWorkUtil.isNetworkWifi(context) + " "
                + NetWorkUtil.isNetworkMobile(context);
    }

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.network(context, ConnectivityManager.TYPE_WIFI);
        assertEquals("true true false", state(context));
        TestSupport.network(context, ConnectivityManager.TYPE_MOBILE);
        assertEquals("true false true", state(context));
        TestSupport.network(context, TestSupport.NO_NETWORK);
        // With no active network, all three answers are false.
        assertEquals("false false false", state(context));
    }
}
