/*
 * Answers connectivity questions through ConnectivityManager and TelephonyManager, always via the
 * application context. isNetworkConnected combines the Wi-Fi check with the mobile data state, and
 * getNetworkTypeCode checks Wi-Fi first and then maps the telephony radio type to a generation
 * code. isWifi, isMobileDataConnected and getNetworkTypeCode catch exceptions and fall back to
 * false or 0, so a null context, a missing service or a missing permission reads as no network.
 */
package alnezo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络相关工具类
 */
public class NetworkStateUtils {

    private static final String TAG = "gd";


    /**
     * 判断网络是否连接
     *
     * @param context the context
     * @return true 已连接，false 未连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Short-circuit OR: mobile data is queried only when Wi-Fi is not connected.
        return isWifi(context) || isMobileDataConnected(context);
    }

    /**
     * 判断网络类型是否是Wifi
     *
     * @param context the context
     * @return true WiFi，false 其他
     */
    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Asks for the Wi-Fi network specifically; a null info counts as disconnected.
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (netInfo != null && netInfo.isConnected());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断网络类型是否是移动数据
     *
     * @param context the context
     * @return true mobile network，false 其他
     */
    public static boolean isMobileDataConnected(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Only DATA_CONNECTED counts; connecting, suspended and disconnected states all
                // return false.
                int state = tm.getDataState();
                if (state == TelephonyManager.DATA_CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * 获取网络类型
     * 1：Wifi模式
     * 2: 移动网络2G模式
     * 3: 移动网络3G模式
     * 4: 移动网络4G模式
     *
     * @param context the context
     */
    public static int getNetworkTypeCode(Context context) {
        try {
            // Wi-Fi takes precedence over any mobile type, so a phone on both reports 1.
            if (NetworkStateUtils.isWifi(context)) {
                return 1;
            }

            TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                int type = tm.getNetworkType();
                // Example: EDGE gives 2, HSPAP gives 3, LTE gives 4. NETWORK_TYPE_GSM is not
                // listed here and falls through to 0, while NetworkUtils.getNetworkType maps it to
                // 2; types such as NETWORK_TYPE_NR or unknown also give 0.
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 4;
                }
            }
        } catch (Exception e) {

        }
        // 0 covers no telephony service, an unmapped type and any exception.
        return 0;
    }

}
