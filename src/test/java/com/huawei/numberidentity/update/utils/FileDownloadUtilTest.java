/*
 * Checks FileDownloadUtil.checkDownloadFile against digests made by ConfigServer.digest, the
 * lower-case hex SHA-256 of the file's bytes followed by the version string's UTF-8 bytes.
 */
package com.huawei.numberidentity.update.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import standin.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadUtilTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void digestCoversTheBytesAndTheVersion() throws Exception {
        byte[] data = "yellow pages".getBytes(StandardCharsets.UTF_8);
        File file = mFolder.newFile();
        Files.write(file.toPath(), data);
        String digest = ConfigServer.digest(data, 12);

        assertTrue(FileDownloadUtil.checkDownloadFile(file, "12", digest));
        // The same bytes with version 13 give a different hash, so the version is part of what is
        // checked.
        assertFalse(FileDownloadUtil.checkDownloadFile(file, "13", digest));
        // The comparison is case-sensitive: upper-case hex fails.
        assertFalse(FileDownloadUtil.checkDownloadFile(file, "12", digest.toUpperCase(Locale.ENGLISH)));
        assertFalse(FileDownloadUtil.checkDownloadFile(file, "12", null));
        assertFalse(FileDownloadUtil.checkDownloadFile(new File(mFolder.getRoot(), "missing"), "12", digest));
        // An empty file fails even when its digest matches, so a zero-length download is rejected.
        assertFalse(FileDownloadUtil.checkDownloadFile(mFolder.newFile(), "12", ConfigServer.digest(new byte[0], 12)));
    }
}
