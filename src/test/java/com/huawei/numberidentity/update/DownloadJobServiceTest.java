/*
 * Runs DownloadJobService's job for file type 1 against ConfigServer, which serves version 7 of a
 * data file, and checks what the job downloads, keeps and schedules next. onStartJob returns false
 * at once while the work goes on in the background, so each run ends by waiting until job 1 is
 * pending again. After a good run that job is periodic; after a bad download or without WLAN it is
 * a one-off delayed retry. Every test starts on WLAN, with the config server route pointing at
 * ConfigServer's host.
 */
package com.huawei.numberidentity.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PersistableBundle;

import com.huawei.networkit.grs.GrsApi;
import com.huawei.numberidentity.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import standin.ConfigServer;
import standin.StubTls;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobServiceTest {
    private static final byte[] DATA = "number location data v7".getBytes(StandardCharsets.UTF_8);

    private ConfigServer mServer;
    private Context mContext;
    private JobScheduler mScheduler;
    private DownloadJobService mService;

    @Before
    public void setUp() throws Exception {
        mServer = new ConfigServer();
        mServer.putFile("1", 7, DATA);
        GrsApi.putRoute("com.huawei.configserver", "HICLOUDE", "https://" + mServer.host() + "/");
        HttpsURLConnection.setDefaultSSLSocketFactory(StubTls.trustingSocketFactory());
        mContext = RuntimeEnvironment.getApplication();
        mScheduler = mContext.getSystemService(JobScheduler.class);
        mService = Robolectric.buildService(DownloadJobService.class).create().get();
        TestSupport.network(mContext, ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private static JobParameters job(PersistableBundle extras) {
        // Builds parameters for job id 1 carrying the given extras, with every other field null,
        // zero or false.
        return new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null);
    }

    /**
     * The file type travels in the job's "fileId" extra.
     */
    private static PersistableBundle fileId(int type) {
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("fileId", type);
        return extras;
    }

    /**
     * Runs the type 1 job and waits until the download processor has scheduled what comes next.
     */
    private JobInfo runJob() throws InterruptedException {
        // Cancelling first makes sure the pending job found below was scheduled by this run, not
        // left over from an earlier one.
        mScheduler.cancelAll();
        assertFalse(mService.onStartJob(job(fileId(1))));
        TestSupport.await("the next job", () -> mScheduler.getPendingJob(1) != null);
        return mScheduler.getPendingJob(1);
    }

    private File kept() {
        return new File(mContext.createDeviceProtectedStorageContext().getFilesDir(), "data_1.bin");
    }

    @Test
    public void jobDownloadsVerifiesAndKeepsANewerFile() throws Exception {
        assertTrue(runJob().isPeriodic());
        assertArrayEquals(DATA, Files.readAllBytes(kept().toPath()));
        assertEquals(7, UpdateHelper.getUpdaterInstance(1, mContext).getCurVer());
        assertEquals(1, mServer.downloads());

        // the version is current now: asked again, nothing is downloaded
        assertTrue(runJob().isPeriodic());
        // Both runs fetched the file info, but the second found version 7 already current and
        // skipped the download.
        assertEquals(2, mServer.infoRequests());
        assertEquals(1, mServer.downloads());
        assertEquals(7, UpdateHelper.getUpdaterInstance(1, mContext).getCurVer());
    }

    @Test
    public void fileWithAWrongDigestIsNotKeptAndRetriedLater() throws Exception {
        mServer.corruptDigest("1");
        JobInfo next = runJob();
        assertFalse(next.isPeriodic());
        // A retry is a non-periodic job with a delay above zero, and the rejected file leaves the
        // current version at -1.
        assertTrue(next.getMinLatencyMillis() > 0);
        assertEquals(1, mServer.downloads());
        assertFalse(kept().exists());
        assertEquals(-1, UpdateHelper.getUpdaterInstance(1, mContext).getCurVer());
    }

    @Test
    public void jobWaitsForWlanOrAFileId() {
        TestSupport.network(mContext, ConnectivityManager.TYPE_MOBILE);
        mScheduler.cancelAll();
        assertFalse(mService.onStartJob(job(fileId(1))));
        // On mobile data the job makes no request and reschedules itself as a one-off job to wait
        // for WLAN.
        assertFalse(mScheduler.getPendingJob(1).isPeriodic());
        assertEquals(0, mServer.infoRequests());

        mScheduler.cancelAll();
        assertFalse(mService.onStartJob(job(new PersistableBundle())));
        // A job with no file type, or with type 2, which has no updater, returns false and
        // schedules nothing.
        assertFalse(mService.onStartJob(job(fileId(2))));
        assertNull(mScheduler.getPendingJob(1));
    }
}
