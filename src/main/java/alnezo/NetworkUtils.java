/*
 * Reports connectivity and a connection-type code. getNetworkType first requires some connected
 * network through isNetworkAvailable and returns 99 when there is none. It then returns 1 for
 * Wi-Fi, maps the TelephonyManager radio type to 2, 3 or 4, and uses 0 for a null context or an
 * unmapped type. isNetworkAvailable accepts any connected network from getAllNetworkInfo, not only
 * Wi-Fi and mobile data as NetworkStateUtils checks.
 */
package alnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络相关工具类
 *
 */
public class NetworkUtils {

    /**
     * 检测网络是否可用
     *
     * @return 是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context reads as no network instead of throwing.
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            // ignore
        }
        if (cm == null) {
            return false;
        }
        // Scans every network type; the first connected entry returns true.
        final NetworkInfo[] infos = cm.getAllNetworkInfo();
        if (infos != null) {
            for (NetworkInfo ni : infos) {
                if (ni.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Check if wifi is connected.
     *
     * @param context the context
     * @return true if the wifi net is connected else false
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo network = null;
        try {
            ConnectivityManager cm;
            // Any exception, including one from a null context, leaves network null and gives
            // false.
            cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
        }
        return network != null && network.isConnected();
    }

    /**
     * 获取当前联网类型
     *
     * @param context the context
     * @return 0 未知, 1 WiFi, 2 2G, 3 3G, 4 4G, 99 无网络
     */
    public static byte getNetworkType(Context context) {
        // A null context gives 0 (unknown) rather than 99, so a missing context is told apart from
        // no network.
        if (context == null) {
            return 0;
        }
        byte type = 0;

        // Checked before Wi-Fi, so 99 is returned whenever no network of any kind is connected.
        if (!isNetworkAvailable(context)) {
            return 99;
        }

        if (isWifiConnected(context)) {
            return 1;
        }

        // If tm is null, type stays 0.
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            int networkType = tm.getNetworkType();// 判断是2g还是3g
            // Example: EDGE or GSM gives 2, HSPAP gives 3, LTE gives 4. Types not listed, such as
            // NETWORK_TYPE_NR, give 0 even though a network is connected.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    type = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    type = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:// 4g
                    type = 4;
                    break;
                default:
                    type = 0;
                    break;
            }
        }
        return type;
    }
}
