/*
 * Drives UpdateUtil.downloadRunInternal with a file that was pushed to the app rather than
 * downloaded. The test records the push under the "push_file" preference and has ConfigServer
 * answer the file info for id 3. It then expects the pushed bytes to be checked against that info,
 * copied into device-protected storage and recorded as version 2. Afterwards the pushed copy, the
 * preference and any cached download must all be gone.
 */
package com.huawei.numberidentity.external.separated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.job.JobScheduler;
import android.content.Context;

import com.huawei.networkit.grs.GrsApi;
import com.huawei.numberidentity.TestSupport;
import com.huawei.numberidentity.update.UpdateHelper;
import com.huawei.numberidentity.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import standin.ConfigServer;
import standin.StubTls;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilTest {
    @Test
    public void pushedFileIsVerifiedKeptAndRemoved() throws Exception {
        byte[] data = "country code data v2".getBytes(StandardCharsets.UTF_8);
        Context context = RuntimeEnvironment.getApplication();
        File pushed = new File(context.getFilesDir(), "pushed.bin");
        Files.write(pushed.toPath(), data);
        // The preference value 3 matches both the type passed to downloadRunInternal and the file
        // id registered on the server.
        SharePreferenceUtil.putInt(context, "push_file", 3);
        try (ConfigServer server = new ConfigServer()) {
            server.putFile("3", 2, data);
            GrsApi.putRoute("com.huawei.configserver", "HICLOUDE", "https://" + server.host() + "/");
            // Every HttpsURLConnection opened after this uses StubTls's socket factory, which the
            // connection to ConfigServer relies on.
            HttpsURLConnection.setDefaultSSLSocketFactory(StubTls.trustingSocketFactory());

            JobScheduler scheduler = context.getSystemService(JobScheduler.class);
            // Clearing jobs first makes the pending job 3 awaited below one that this run
            // scheduled, so its appearance signals that processing finished.
            scheduler.cancelAll();
            UpdateUtil.downloadRunInternal(context, 3, pushed);
            TestSupport.await("the next job", () -> scheduler.getPendingJob(3) != null);
            // Zero downloads shows the pushed file was used instead of fetching the bytes from the
            // server.
            assertEquals(0, server.downloads());
        }
        File kept = new File(context.createDeviceProtectedStorageContext().getFilesDir(), "data_3.bin");
        assertArrayEquals(data, Files.readAllBytes(kept.toPath()));
        assertEquals(2, UpdateHelper.getUpdaterInstance(3, context).getCurVer());
        assertFalse(pushed.exists());
        assertEquals(-1, SharePreferenceUtil.getInt(context, "push_file", -1));
        assertFalse(new File(context.createDeviceProtectedStorageContext().getCacheDir(), "data_3.bin").exists());
    }
}
