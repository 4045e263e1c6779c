/*
 * Drives the periodic download of one data file type through JobScheduler and records its version
 * in shared preferences. The item choice decides both whether a job exists and which network
 * allowUpdate accepts. After a download, handleComplete moves the file into place and stores the
 * version that getCurVer later reports.
 */
package com.huawei.numberidentity.update;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.huawei.numberidentity.external.separated.UpdateUtil;
import com.huawei.numberidentity.update.utils.FileDownloadUtil;
import com.huawei.numberidentity.update.utils.NetWorkUtil;
import com.huawei.numberidentity.util.HwLog;
import com.huawei.numberidentity.util.SharePreferenceUtil;

import java.io.File;

/**
 * Updater of one file type. Its item is the auto-update choice: 0 off, 1 WLAN only, 2 any network.
 * The scheduled job of a type has the type as its id, so each type holds one job at a time.
 */
public class Updater implements IUpdate {
    private static final String TAG = "Updater";
    private static final String KEY_ITEM_ALL = "auto_item_all";
    private static final int ITEM_OFF = 0;
    private static final int ITEM_WLAN_ONLY = 1;
    private static final int ITEM_ALL_NETWORK = 2;
    private static final long UNKNOWN_VERSION = -1L;
    /**
     * 24 h is 86,400,000 ms between periodic runs; the retry delay below is 3,600,000 ms, one
     * hour.
     */
    private static final long UPDATE_PERIOD_MILLIS = 24 * 60 * 60 * 1000L;
    private static final long RETRY_DELAY_MILLIS = 60 * 60 * 1000L;

    private final Context mContext;
    private final int mType;

    Updater(Context context, int type) {
        // Keeps the application context, so an updater cached for the whole process holds no
        // shorter-lived context.
        mContext = context.getApplicationContext();
        mType = type;
    }

    public void setItem(int item) {
        SharePreferenceUtil.putInt(mContext, UpdateUtil.getItemKey(mType), item);
        // Also written under a key shared by all types; getItem reads only the per-type key.
        SharePreferenceUtil.putInt(mContext, KEY_ITEM_ALL, item);
        scheduleAutoUpdate();
    }

    private int getItem() {
        // Defaults to WLAN only when nothing was saved, so a fresh install still schedules a job.
        return SharePreferenceUtil.getInt(mContext, UpdateUtil.getItemKey(mType), ITEM_WLAN_ONLY);
    }

    @Override
    public long getCurVer() {
        return SharePreferenceUtil.getLong(mContext, UpdateUtil.getSummaryKey(mType), UNKNOWN_VERSION);
    }

    @Override
    public boolean allowUpdate() {
        switch (getItem()) {
            case ITEM_WLAN_ONLY:
                return NetWorkUtil.isNetworkWifi(mContext);
            case ITEM_ALL_NETWORK:
                return NetWorkUtil.checkConnectivityStatus(mContext);
            // OFF and any unknown stored value both refuse the update.
            default:
                return false;
        }
    }

    /**
     * A verified file is moved from the cache into the device-protected files dir and its version
     * kept; success without a file means the device is already current.
     */
    @Override
    public boolean handleComplete(boolean isSuccess, String ver, File file, String fileName) {
        if (!isSuccess) {
            FileDownloadUtil.deleteFile(file);
            return false;
        }
        if (file == null) {
            return true;
        }
        File filesDir = mContext.createDeviceProtectedStorageContext().getFilesDir();
        // The cached download is deleted whether or not the copy succeeded, so a failed copy needs
        // a new download.
        boolean isKept = FileDownloadUtil.copyFileToDstDir(file, filesDir, fileName);
        FileDownloadUtil.deleteFile(file);
        if (isKept) {
            // ver must parse as a decimal long, for example "1024" becomes 1024; the version moves
            // only when the copy succeeded.
            SharePreferenceUtil.putLong(mContext, UpdateUtil.getSummaryKey(mType), Long.parseLong(ver));
        }
        HwLog.i(TAG, "handleComplete type=" + mType + ", kept=" + isKept);
        return isKept;
    }

    @Override
    public void scheduleAutoUpdate() {
        JobScheduler scheduler = mContext.getSystemService(JobScheduler.class);
        if (getItem() == ITEM_OFF) {
            // Job ids equal the type, so this cancels only this type's job.
            scheduler.cancel(mType);
            return;
        }
        // Scheduling under an existing id replaces that job, so repeated calls never pile up jobs.
        scheduler.schedule(newJob().setPeriodic(UPDATE_PERIOD_MILLIS).build());
    }

    @Override
    public void reScheduleDelay() {
        // Uses the same id as the periodic job, so this one-shot job replaces it; the periodic
        // schedule returns only when scheduleAutoUpdate runs again.
        mContext.getSystemService(JobScheduler.class).schedule(newJob().setMinimumLatency(RETRY_DELAY_MILLIS).build());
    }

    private JobInfo.Builder newJob() {
        PersistableBundle extras = new PersistableBundle();
        // The job extras carry the type under the key fileId, and the job id is the type as well.
        extras.putInt("fileId", mType);
        return new JobInfo.Builder(mType, new ComponentName(mContext, DownloadJobService.class)).setExtras(extras);
    }
}
