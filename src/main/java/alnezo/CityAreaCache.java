/*
 * Keeps the user's city area code in memory, filling it from the "user_city_area" preference while
 * it is empty and returning "" rather than null.
 */
package alnezo;

import android.text.TextUtils;

public class CityAreaCache {
    private static final String TAG = "fd";
    private static String cityArea = "";
    private static boolean loading = false;
    private static long loadStart = 0;
    private static long lastAttempt = 0;
    private static int RetryIntervalMillis = 28800000; // 8 hours
    private static int LoadTimeoutMillis = 300000; // 5 minutes

    public static String getCityArea() {
        // The clock moved backwards: zeroing keeps the elapsed-time checks below from staying
        // negative and never passing.
        if(loadStart > System.currentTimeMillis()) {
            loadStart = 0; // 系统时间被调回时重置
        }
        if(lastAttempt > System.currentTimeMillis()) {
            lastAttempt = 0; // 系统时间被调回时重置
        }
        // Only a call that overlaps another one sees loading set; within 5 minutes it gets the
        // current value without touching preferences.
        if(loading) {
            if(System.currentTimeMillis() - loadStart > LoadTimeoutMillis) {
                // 超过了 5 分钟, 还是没有加载完毕, 就不管它了
                loading = false;
                loadStart = 0;
            } else {
                return cityArea; // 如果正在加载, 就先立刻返回
            }
        }
        loading = true;
        loadStart = System.currentTimeMillis();
        // 加载区号
        if(TextUtils.isEmpty(CityAreaCache.cityArea)) {
            CityAreaCache.cityArea = PrefsStore.getValue("user_city_area", null);
        }
        // 区号为空,而且超过RetryIntervalMillis才重新更新一下
        if (TextUtils.isEmpty(CityAreaCache.cityArea) && System.currentTimeMillis() - lastAttempt > RetryIntervalMillis) {
            // Marks when this branch last ran, so it runs at most once per 28,800,000 ms while the
            // value stays empty.
            lastAttempt = System.currentTimeMillis();
            CityAreaCache.cityArea = ""; // 重新设置为空
        }
        loading = false;
        loadStart = 0;
        // getValue can yield null when the preference is missing; this maps it to "".
        return CityAreaCache.cityArea == null? "": CityAreaCache.cityArea;
    }
}
