/*
 * Job entry point that reads a file type from the job's "fileId" extra, looks up that type's
 * updater, and either hands the version check and download to DownloadProcessor or asks the
 * updater to reschedule itself. The actual work runs on DownloadProcessor's executor, so the job
 * itself finishes at once.
 */
package com.huawei.numberidentity.update;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.huawei.numberidentity.util.HwLog;

/**
 * JobService that starts the version request and download for a file type
 */
public class DownloadJobService extends JobService {
    private static final String TAG = "DownloadService";

    private static final int UNKNOWN_VALUE = -1;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params == null) {
            return false;
        }

        PersistableBundle persistableBundle = params.getExtras();

        // A missing "fileId" extra yields -1, and the job is dropped without rescheduling.
        int type = persistableBundle.getInt("fileId", UNKNOWN_VALUE);
        if (type == UNKNOWN_VALUE) {
            HwLog.e(TAG, "Type:" + type + ",skip unknown job!!!");
            return false;
        }
        IUpdate updater = UpdateHelper.getUpdaterInstance(type, this);
        if (updater == null) {
            HwLog.e(TAG, "Type:" + type + ",skip uninitialized job!!!");
            return false;
        }

        if (updater.allowUpdate()) {
            HwLog.i(TAG, "Type:" + type + ",start request version and download");
            // Passing null as the file means the processor downloads from the cloud URL instead of
            // copying a pushed file.
            DownloadProcessor.handleDownloadRequest(getApplicationContext(), type, null);
        } else {
            HwLog.i(TAG, "Type:" + type + ",reschedule alarm");
            updater.reScheduleDelay();
        }
        // Returning false tells the system the job is already finished; the download continues on
        // the processor's own thread.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
