/*
 * Tests the per-type Updater from UpdateHelper: whether an update may run, given the auto-update
 * item and the current network, and how handleComplete keeps a finished download in
 * device-protected storage and records its version.
 */
package com.huawei.numberidentity.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.numberidentity.TestSupport;
import com.huawei.numberidentity.external.separated.UpdateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void updateIsAllowedByTheItemAndTheNetwork() {
        Updater updater = (Updater) UpdateHelper.getUpdaterInstance(4, mContext);
        // Type 2 has no updater, while types 3 and 4 do.
        assertNull(UpdateHelper.getUpdaterInstance(2, mContext));

        // WLAN only, the default
        TestSupport.network(mContext, ConnectivityManager.TYPE_WIFI);
        assertTrue(updater.allowUpdate());
        TestSupport.network(mContext, ConnectivityManager.TYPE_MOBILE);
        assertFalse(updater.allowUpdate());

        // Item 2 allows mobile data as well as WLAN but still needs some network; item 0 below
        // allows none.
        updater.setItem(2);
        assertEquals(2, UpdateUtil.getItem(mContext));
        assertTrue(updater.allowUpdate());
        TestSupport.network(mContext, TestSupport.NO_NETWORK);
        assertFalse(updater.allowUpdate());

        updater.setItem(0);
        TestSupport.network(mContext, ConnectivityManager.TYPE_WIFI);
        assertFalse(updater.allowUpdate());
        // Turning updates off leaves no pending job for type 4.
        assertNull(mContext.getSystemService(JobScheduler.class).getPendingJob(4));
    }

    @Test
    public void onlyASuccessfulDownloadIsKeptWithItsVersion() throws Exception {
        IUpdate updater = UpdateHelper.getUpdaterInstance(3, mContext);
        File download = new File(mContext.getCacheDir(), "download.bin");
        Files.write(download.toPath(), new byte[] {1, 2, 3});
        File kept = new File(mContext.createDeviceProtectedStorageContext().getFilesDir(), "cc.bin");

        // A failed download is deleted and nothing is kept, so the version stays -1.
        assertFalse(updater.handleComplete(false, "5", download, "cc.bin"));
        assertFalse(download.exists());
        assertFalse(kept.exists());
        assertEquals(-1, updater.getCurVer());

        // A success with version "-1" and no file still returns true but records no version.
        assertTrue(updater.handleComplete(true, "-1", null, "cc.bin"));
        assertEquals(-1, updater.getCurVer());

        Files.write(download.toPath(), new byte[] {1, 2, 3});
        // A good download is moved to the kept name: its bytes appear there, the cache copy is
        // gone and the version becomes 5.
        assertTrue(updater.handleComplete(true, "5", download, "cc.bin"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(kept.toPath()));
        assertFalse(download.exists());
        assertEquals(5, updater.getCurVer());
    }
}
