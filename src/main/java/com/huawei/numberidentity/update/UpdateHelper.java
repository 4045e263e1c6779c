/*
 * Process-wide registry of updaters keyed by file type, guarded by the class lock that both
 * methods take, so map reads and writes never interleave.
 */
package com.huawei.numberidentity.update;

import android.content.Context;

import com.huawei.numberidentity.util.CommonUtilMethods;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Updater for each supported file type: 1, 3 and 4.
 */
public class UpdateHelper {
    private static final int[] TYPES = {1, 3, 4};
    private static final Map<Integer, Updater> UPDATERS = new HashMap<>();

    private UpdateHelper() {
    }

    /**
     * The type's updater, or null for a type that is not supported.
     */
    public static synchronized IUpdate getUpdaterInstance(int type, Context context) {
        Updater updater = UPDATERS.get(type);
        // Creates an updater lazily, only with a context and a type that passes multiEqualOr
        // against TYPES; with a null context it returns null unless one was cached.
        if (updater == null && context != null && CommonUtilMethods.multiEqualOr(type, TYPES)) {
            updater = new Updater(context, type);
            UPDATERS.put(type, updater);
        }
        return updater;
    }

    /**
     * Sets up the updaters for this context and schedules each one's auto update.
     */
    public static synchronized void init(Context context) {
        for (int type : TYPES) {
            // Always makes fresh updaters, replacing any cached ones, and schedules each, so
            // calling init twice reschedules all three types.
            Updater updater = new Updater(context, type);
            UPDATERS.put(type, updater);
            updater.scheduleAutoUpdate();
        }
    }
}
