/*
 * Preference-key helpers and reflective entry points into update classes. The init, setUpdaterItem
 * and downloadRunInternal methods look up UpdateHelper, Updater and DownloadProcessor by name at
 * run time. They log and swallow the usual reflection failures, so a missing or mismatched class
 * makes the call a no-op rather than a crash. The init and setUpdaterItem methods are serialised
 * on UpdateUtil.class, while downloadRunInternal takes no lock.
 */
package com.huawei.numberidentity.external.separated;

import android.content.Context;

import com.huawei.numberidentity.util.CommonUtilMethods;
import com.huawei.numberidentity.util.HwLog;
import com.huawei.numberidentity.util.SharePreferenceUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UpdateUtil {
    /**
     * Builds a per-type preference key; for example, type 3 gives "key_ver_3".
     */
    public static final String getSummaryKey(int type) {
        return "key_ver_" + type;
    }

    /**
     * Builds a per-type key; for example, type 2 gives "auto_item_2". getItem does not use this,
     * and reads the fixed key "auto_item_all" instead.
     */
    public static final String getItemKey(int type) {
        return "auto_item_" + type;
    }

    /**
     * Returns 1 when the context is null or when the "auto_item_all" preference has not been
     * stored.
     */
    public static final int getItem(Context context) {
        if (context == null) {
            return 1;
        }
        return SharePreferenceUtil.getInt(context, "auto_item_all", 1);
    }

    public static synchronized void setUpdaterItem(Context context, int type, int item) {
        // The synchronized modifier and this block both lock UpdateUtil.class. Java monitors are
        // reentrant, so the nested lock does not block.
        synchronized (UpdateUtil.class) {
            if (context == null) {
                return;
            }
            // The updater is reached only when CommonUtilMethods.multiEqualOr accepts type against
            // 1, 3 and 4. Other types do nothing.
            if (CommonUtilMethods.multiEqualOr(type, 1, 3, 4)) {
                try {
                    Class<?> updateHelperClz = Class.forName("com.huawei.numberidentity.update.UpdateHelper");
                    Method getInstanceMethod = updateHelperClz.getMethod("getUpdaterInstance", new Class[]{Integer.TYPE, Context.class});
                    // Obtains the updater for this type from UpdateHelper.getUpdaterInstance(int,
                    // Context). The setItem method on Updater is then invoked on that object.
                    Object updaterInstance = getInstanceMethod.invoke(getInstanceMethod, new Object[]{Integer.valueOf(type), context});
                    Class<?> clz = Class.forName("com.huawei.numberidentity.update.Updater");
                    clz.getMethod("setItem", new Class[]{Integer.TYPE}).invoke(updaterInstance, new Object[]{Integer.valueOf(item)});
                    // Returns on success, so the catch blocks below run only on failure. Each one
                    // only logs, and nothing reaches the caller.
                    return;
                } catch (ClassNotFoundException e) {
                    HwLog.e("UpdateUtil", "ClassNotFoundException occur in setUpdaterItem");
                } catch (NoSuchMethodException e) {
                    HwLog.e("UpdateUtil", "NoSuchMethodException occur in setUpdaterItem");
                } catch (IllegalAccessException e) {
                    HwLog.e("UpdateUtil", "IllegalAccessException occur in setUpdaterItem");
                } catch (IllegalArgumentException e) {
                    HwLog.e("UpdateUtil", "IllegalArgumentException occur in setUpdaterItem");
                } catch (InvocationTargetException e) {
                    HwLog.e("UpdateUtil", "InvocationTargetException occur in setUpdaterItem");
                }
            }
        }
    }

    public static synchronized void init(Context context) {
        synchronized (UpdateUtil.class) {
            if (context == null) {
                return;
            }
            try {
                Class<?> clz = Class.forName("com.huawei.numberidentity.update.UpdateHelper");
                // Invokes UpdateHelper.init(Context) reflectively. An exception thrown inside init
                // arrives wrapped in InvocationTargetException and is only logged.
                clz.getMethod("init", new Class[]{Context.class}).invoke(clz, new Object[]{context});
            } catch (ClassNotFoundException e) {
                HwLog.e("UpdateUtil", "ClassNotFoundException occur in init");
            } catch (NoSuchMethodException e) {
                HwLog.e("UpdateUtil", "NoSuchMethodException occur in init");
            } catch (IllegalAccessException e) {
                HwLog.e("UpdateUtil", "IllegalAccessException occur in init");
            } catch (InvocationTargetException e) {
                HwLog.e("UpdateUtil", "InvocationTargetException occur in init");
            }
        }
    }

    public static void downloadRunInternal(Context context, int type, File rootDir) {
        if (context == null) {
            return;
        }
        try {
            // The null receiver means handleDownloadRequest(Context, int, File) must be static. It
            // gets the context, the type and rootDir unchanged, and this call is not synchronized.
            Class.forName("com.huawei.numberidentity.update.DownloadProcessor").getMethod("handleDownloadRequest", new Class[]{Context.class, Integer.TYPE, File.class}).invoke(null, new Object[]{context, Integer.valueOf(type), rootDir});
        } catch (ClassNotFoundException e) {
            HwLog.e("UpdateUtil", "ClassNotFoundException occur in runInternal");
        } catch (NoSuchMethodException e) {
            HwLog.e("UpdateUtil", "NoSuchMethodException occur in runInternal");
        } catch (IllegalAccessException e) {
            HwLog.e("UpdateUtil", "IllegalAccessException occur in runInternal");
        } catch (InvocationTargetException e) {
            HwLog.e("UpdateUtil", "InvocationTargetException occur in runInternal");
        }
    }
}
