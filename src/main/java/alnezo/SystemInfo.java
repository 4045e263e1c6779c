/*
 * Provides a per-installation UUID kept in private SharedPreferences and cached in a static field,
 * plus the default locale string. getUuid reads the stored value once. If that value is empty, it
 * generates and saves a random UUID, and afterwards it serves the cached copy. Because getUuid is
 * synchronized on the class, two simultaneous first calls cannot create different UUIDs.
 */
package alnezo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

/**
 * 系统信息工具类
 *
 */
public class SystemInfo {

    private static String PREF_NAME = "360sp";
    private static String KEY_UUID = "uuid";


    // 默认的硬件ID。在其他方法都失败的情况下使用
    private static String DEFAULT_HW_UUID = "default_hw_uuid";
    private static String cachedUuid = null;


    /**
     * Returns "" when nothing is stored, which triggers generation. It returns DEFAULT_HW_UUID
     * only when the preferences are null or throw, and the caller then caches that fallback.
     */
    private static String readUuidFromPrefs(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getString(KEY_UUID, "");
            }
        } catch (Throwable e) {
            if (DebugConfig.DEBUG) {
                Log.e("SysInfo", "", e);
            }
        }

        return DEFAULT_HW_UUID;
    }

    private static boolean saveUuidToPrefs(Context context, String uuid) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (prefs != null) {
                // apply writes asynchronously, so true means only that the edit was queued.
                prefs.edit().putString(KEY_UUID, uuid).apply();
                return true;
            }
        } catch (Throwable e) {
            if (DebugConfig.DEBUG) {
                Log.e("SysInfo", "", e);
            }
        }
        return false;
    }


    private static String getOrCreateUuid(Context context) {

        // Once cachedUuid is set it is never re-read, so later changes to the stored value are not
        // seen in this process.
        if (cachedUuid == null) {

            try {
                // read from prefs
                String uuid = readUuidFromPrefs(context);

                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    saveUuidToPrefs(context, uuid);
                }

                cachedUuid = uuid;
            } catch (Throwable e) {
                cachedUuid = DEFAULT_HW_UUID;
            }
        }
        return cachedUuid;
    }

    /**
     * 返回保存在本地的 UUID，首次调用时生成并保存
     *
     * @param ctx ctx
     *
     */
    public static synchronized String getUuid(Context ctx) {
        return getOrCreateUuid(ctx);
    }


    public static synchronized String getLocale(Context ctx) {
        // Uses Locale.toString form, such as "zh_CN" or "en_US".
        return Locale.getDefault().toString();
    }


}
