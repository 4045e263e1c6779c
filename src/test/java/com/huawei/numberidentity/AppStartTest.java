/*
 * Checks that starting the application under Robolectric leaves exactly three periodic jobs
 * scheduled, each run by DownloadJobService.
 */
package com.huawei.numberidentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.huawei.numberidentity.update.DownloadJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSchedulesOneUpdateJobForEachFileType() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NumberIdentityApplication);
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Any further job scheduled at start-up breaks this count.
        assertEquals(3, scheduler.getAllPendingJobs().size());
        for (int type : new int[] {1, 3, 4}) {
            // Each job id equals its file type and the same number sits in the fileId extra, so
            // ids 1, 3 and 4 must stay distinct.
            JobInfo job = scheduler.getPendingJob(type);
            assertEquals(DownloadJobService.class.getName(), job.getService().getClassName());
            assertEquals(type, job.getExtras().getInt("fileId"));
            assertTrue(job.isPeriodic());
        }
    }
}
