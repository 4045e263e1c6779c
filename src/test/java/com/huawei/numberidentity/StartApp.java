/*
 * Runs from a plain main as well as from the test runner; it asserts nothing, so only a crash
 * fails it.
 */
package com.huawei.numberidentity;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Comparator;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, and prints what came up: the update jobs that
 * JobScheduler holds and the backup provider's answer to backup_query.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // JUnitCore runs the test with its Robolectric runner, which builds the application before
        // start is called.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed, so scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName());
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Sorted by id so the output order does not depend on the scheduler.
        jobs.sort(Comparator.comparingInt(JobInfo::getId));
        for (JobInfo job : jobs) {
            // The interval prints in whole hours by integer division: 90 minutes prints as 1 h.
            System.out.println("Scheduled job " + job.getId() + ": " + job.getService().getShortClassName()
                    + " fileId=" + job.getExtras().getInt("fileId")
                    + (job.isPeriodic() ? ", every " + job.getIntervalMillis() / DateUtils.HOUR_IN_MILLIS + " h" : ""));
        }
        // call returns the provider's Bundle; either list prints as null when the provider leaves
        // it out.
        Bundle backup = app.getContentResolver().call(
                Uri.parse("content://com.huawei.numberidentity.updatebackup"), "backup_query", null, null);
        System.out.println("backup_query uri_list: " + backup.getStringArrayList("uri_list"));
        System.out.println("backup_query uri_list_need_count: " + backup.getStringArrayList("uri_list_need_count"));
    }
}
