/*
 * Contract for one file type's updater, as Updater implements it: it reports the version, gates
 * updates, applies downloads and plans runs.
 */
package com.huawei.numberidentity.update;

import java.io.File;

/**
 * One updatable data file type: its version, when it may update, and its schedule.
 */
public interface IUpdate {
    /**
     * The version kept on the device, -1 when none.
     */
    long getCurVer();

    boolean allowUpdate();

    /**
     * Applies a finished download; true when the outcome is accepted.
     */
    boolean handleComplete(boolean isSuccess, String ver, File file, String fileName);

    void scheduleAutoUpdate();

    void reScheduleDelay();
}
