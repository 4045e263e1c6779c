/*
 * Robolectric helpers for tests: network sets what ConnectivityManager and TelephonyManager
 * report, startMarkCloud aims the SDK's call host and the default HTTPS socket factory at
 * MarkCloudServer, and await polls a condition while running main-looper tasks. Each changes
 * process-wide state that stays for later tests in the same process.
 */
package com.huawei.numberidentity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.qihoo.blockdroid.sdk.QHSDKContext;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import standin.MarkCloudServer;
import standin.StubTls;

/**
 * Network states of the device, and waiting for work done on other threads.
 */
public final class TestSupport {
    public static final int NO_NETWORK = -1;

    private TestSupport() {
    }

    /**
     * Connects the device to a network of activeType (a ConnectivityManager type), or to none.
     */
    public static void network(Context context, int activeType) {
        ShadowConnectivityManager cm = shadowOf(context.getSystemService(ConnectivityManager.class));
        // Both types always get an info, connected only when it is activeType, so code that looks
        // a network up by type sees the same state.
        NetworkInfo wifi = info(ConnectivityManager.TYPE_WIFI, activeType);
        NetworkInfo mobile = info(ConnectivityManager.TYPE_MOBILE, activeType);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // With NO_NETWORK the active info is null, which CommonUtilMethods.getNetworkInfo passes
        // on.
        cm.setActiveNetworkInfo(activeType == ConnectivityManager.TYPE_WIFI ? wifi
                : activeType == ConnectivityManager.TYPE_MOBILE ? mobile : null);
        // Mobile data counts as connected only when mobile is the active type.
        shadowOf(context.getSystemService(TelephonyManager.class)).setDataState(
                activeType == ConnectivityManager.TYPE_MOBILE ? TelephonyManager.DATA_CONNECTED
                        : TelephonyManager.DATA_DISCONNECTED);
    }

    private static NetworkInfo info(int type, int activeType) {
        boolean isConnected = type == activeType;
        return ShadowNetworkInfo.newInstance(
                isConnected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
                isConnected, isConnected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Starts the mark cloud's stand-in, points the SDK's call host at it and puts the device on
     * Wi-Fi.
     */
    public static MarkCloudServer startMarkCloud(Context context) throws Exception {
        MarkCloudServer cloud = new MarkCloudServer();
        // QHSDKContext.getCallHost reads this property on each call, so its next answer is the
        // server's host; nothing here clears it.
        System.setProperty(QHSDKContext.PROPERTY_CALL_HOST, cloud.host());
        // Every HttpsURLConnection opened afterward, ProtocolRequest's included, uses StubTls's
        // socket factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(StubTls.trustingSocketFactory());
        network(context, ConnectivityManager.TYPE_WIFI);
        return cloud;
    }

    /**
     * Waits up to a minute for condition, delivering what the main looper is handed meanwhile.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, so time spent in idle counts toward the minute.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            // Tasks posted to the main looper run before each check, so a condition set by a
            // posted callback can turn true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }
}
