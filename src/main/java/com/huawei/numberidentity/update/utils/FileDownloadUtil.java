/*
 * Downloads a file over HTTPS into a given directory, checks it against an expected SHA-256 hex
 * string, copies files and queries cloud file info. downloadFile and queryCloudFileInfo wrap
 * single attempts (createFileFromHttpDownload and DownloadResponse.fromRequestResult) in a loop
 * that sleeps before every try, with a delay that grows each time. checkDownloadFile hashes the
 * file's bytes followed by the UTF-8 bytes of a second string through computeSha256Digest and
 * updateToSha, then compares the lowercase hex. Target and copy file names must pass
 * isFileNameValid before any file is opened. All members are static and hold no mutable state.
 */
package com.huawei.numberidentity.update.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.numberidentity.update.DownloadRequest;
import com.huawei.numberidentity.update.DownloadResponse;
import com.huawei.numberidentity.util.CloseUtils;
import com.huawei.numberidentity.util.HwLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

/**
 * File Download utility containing all necessary methods to download file using HttpsURLConnection
 *
 */
public class FileDownloadUtil {
    private static final String TAG = "DownloadService";

    /**
     * Cap on the bytes accepted from one download: 20 * 1024 * 1024 = 20,971,520. Going past it
     * aborts the download and deletes the partial file.
     */
    private static final long MAX_FILE_SIZE = 20 * 1024 * 1024;
    /**
     * Base retry delay. Attempt i, counted from 0, sleeps (i + 1) times this: 3 s, 6 s, 9 s and so
     * on.
     */
    private static final long RETRY_INTERVAL_UNIT_MILLIS = 3000;
    /**
     * Read buffer size for both copying and downloading: 102,400 bytes.
     */
    private static final int BYTES_SIZE = 100 * 1024;
    /**
     * Every character of a target file name must occur in this string. Any other character, such
     * as '/', makes isFileNameValid return false.
     */
    private static final String FILE_NAME_WHITE_LIST =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-=[];\\',. ~!@#$%^&*()_+\"{}|:<>?";

    private FileDownloadUtil() {
    }

    /**
     * Close stream method
     *
     * @param closeable input stream
     */
    public static void closeStream(Closeable closeable) {
        CloseUtils.closeStream(closeable);
    }

    /**
     * Delete file from given file path
     *
     * @param curFile with path
     */
    public static void deleteFile(File curFile) {
        // A null or missing file is ignored. A failed delete is only logged and is not reported to
        // the caller.
        if (curFile != null && curFile.exists()) {
            if (!curFile.delete()) {
                HwLog.e(TAG, "Unexpected flow in delete file." + curFile.getName());
            }
        }
    }

    /**
     * Copy file to destination dir method
     *
     * @param curFile file object
     * @param desDir destination file
     * @param desFileName destination file name
     * @return boolean true is copy is successful
     */
    @SuppressWarnings("squid:S1141")
    public static boolean copyFileToDstDir(File curFile, File desDir, String desFileName) {
        // The source file and destination directory must exist and the name must pass the white
        // list. Otherwise nothing is opened and false is returned.
        if (curFile != null && curFile.exists() && desDir != null && desDir.exists()
                && desFileName != null && isFileNameValid(desFileName)) {
            FileOutputStream fos = null;
            FileInputStream fis = null;
            try {
                File desFile = new File(desDir, desFileName);
                // An existing file of that name is truncated and overwritten.
                fos = new FileOutputStream(desFile);
                fis = new FileInputStream(curFile);
                int len;
                byte[] buffer = new byte[BYTES_SIZE];
                while ((len = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                // Returning from inside try still runs finally, so both streams are closed on
                // success as well as on failure.
                return true;
            } catch (FileNotFoundException e) {
                HwLog.e(TAG, "FileNotFoundException");
            } catch (IOException e) {
                HwLog.e(TAG, "IOException");
            } catch (Throwable e) {
                // Any other throwable, errors included, is logged and turned into false. A partly
                // written destination file is left where it is.
                HwLog.e(TAG, "Unexpected error,exception = " + e.getClass().getName());
            } finally {
                closeStream(fos);
                closeStream(fis);
            }
        }
        return false;
    }

    /**
     * Hashes the file contents, then the given content bytes, into one SHA-256 digest. Returns an
     * empty array if the file is missing, null if the file is empty or reading fails, and
     * otherwise the 32-byte digest.
     */
    private static byte[] computeSha256Digest(File file, byte[] content) {
        if (file == null || !file.exists()) {
            HwLog.e(TAG, "file don't exists");
            return new byte[0];
        }
        FileInputStream fis = null;
        byte[] data = new byte[8192];
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            fis = new FileInputStream(file);
            int read = fis.read(data);
            int len = 0;
            // read returns -1 at end of stream. len keeps a running total so that an empty file
            // can be told apart.
            while (read != -1) {
                md.update(data, 0, read);
                len += read;
                read = fis.read(data);
            }
            // A zero-length file skips hashing the content and falls through to return null, which
            // checkDownloadFile treats as a failed check.
            if (len > 0) {
                return updateToSha(md, content, data.length);
            }
        } catch (NoSuchAlgorithmException e) {
            HwLog.w(TAG, "Got exception NoSuchAlgorithmException.");
        } catch (FileNotFoundException e) {
            HwLog.w(TAG, "Got exception FileNotFound.");
        } catch (IOException e) {
            HwLog.w(TAG, "Got exception IOException.");
        } finally {
            closeStream(fis);
        }
        return null;
    }

    /**
     * Feeds content into the digest in chunks of bufSize, with a shorter last chunk, then finishes
     * the digest. Example: 20,000 bytes with bufSize 8192 gives updates of 8192, 8192 and 3616
     * bytes. Chunking gives the same result as one update call. Null or empty content adds
     * nothing, so the digest then covers only the file.
     */
    private static byte[] updateToSha(MessageDigest sha, byte[] content, int bufSize) {
        if (content != null && content.length > 0) {
            int pos = 0;
            while (pos < content.length) {
                if ((pos + bufSize) <= content.length) {
                    sha.update(content, pos, bufSize);
                } else {
                    sha.update(content, pos, content.length - pos);
                }
                pos += bufSize;
            }
        }
        return sha.digest();
    }

    /**
     * Performs one HTTPS GET and streams the body into targetDir/targetFileName, returning the
     * file or null. Null arguments, or a name that fails the white list, return null before any
     * connection is made.
     */
    @SuppressWarnings("squid:S1141")
    public static File createFileFromHttpDownload(String targetUrlStr, File targetDir,
            String targetFileName) {
        if (targetUrlStr == null || targetDir == null || targetFileName == null
                || !isFileNameValid(targetFileName)) {
            return null;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection urlConnection = null;
        File targetFile = null;
        try {
            final URL url = new URL(targetUrlStr);
            // The cast requires the URL to open an HTTPS connection.
            urlConnection = (HttpsURLConnection) url.openConnection();
            // Ten-second connect and read timeouts. A timeout surfaces as an IOException and is
            // handled like other IO failures.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            // Any status other than 200 returns null. The finally block still disconnects.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            inputStream = urlConnection.getInputStream();
            targetFile = new File(targetDir, targetFileName);
            fileOutputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[BYTES_SIZE];
            long size = 0;
            int bufferLength;
            // size is a long running total checked before each write. The chunk that would carry
            // the total past 20,971,520 is never written.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                size += bufferLength;
                if (size > MAX_FILE_SIZE) {
                    HwLog.e(TAG, "Unexpected file size, size =" + size
                            + " > max file size =" + MAX_FILE_SIZE);
                    // Thrown to reach the IOException handler, which deletes the partial file.
                    throw new IOException();
                }
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.flush();
            return targetFile;
        } catch (FileNotFoundException e) { // file not found
            HwLog.w(TAG, "createFileFromInputStream FileNotFoundException.");
        } catch (IOException e) { // IO exception
            // The output stream is closed before the delete. The variable is then nulled so that
            // finally does not close it a second time.
            closeStream(fileOutputStream);
            try {
                if (targetFile != null && targetFile.exists()) {
                    if (!targetFile.delete()) {
                        HwLog.w(TAG, "Delete temporary file failed.");
                    }
                }
                HwLog.w(TAG, "createFileFromInputStream IOException.");
            } finally {
                fileOutputStream = null;
            }
        } finally {
            // Runs on every path: it closes the input stream and any output stream still open,
            // then disconnects.
            httpDownloadFinished(inputStream, urlConnection, fileOutputStream);
        }
        return null;
    }

    private static void httpDownloadFinished(InputStream inputStream, HttpURLConnection urlConnection,
            FileOutputStream fileOutputStream) {
        closeStream(inputStream);
        closeStream(fileOutputStream);
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    /**
     * Check downloaded file method
     *
     * @param curFile       file object
     * @param versionJsonStr auth string
     * @param fileSHA256    sha256 file
     * @return true, if successful
     */
    public static boolean checkDownloadFile(File curFile, String versionJsonStr, String fileSHA256) {
        // Hashes the file followed by the UTF-8 bytes of versionJsonStr. A null file or string
        // returns false without reading anything.
        if (curFile != null && versionJsonStr != null) {
            byte[] sha256AllDigest = computeSha256Digest(curFile,
                    versionJsonStr.getBytes(Charset.forName("UTF-8")));
            if (sha256AllDigest == null) {
                return false;
            }
            final String sha256 = HexUtil.encodeHex(sha256AllDigest, false);
            // The hex digest is lowercased before an exact comparison, so only lowercase hex in
            // fileSHA256 can match. A null fileSHA256 gives false.
            return sha256.toLowerCase(Locale.US).equals(fileSHA256);
        }
        return false;
    }

    /**
     * Query cloud file info method
     *
     * @param context instance
     * @param fileId id of the file to query
     * @param retryTime retry time
     * @return response info
     */
    public static DownloadResponse queryCloudFileInfo(Context context, String fileId, int retryTime) {
        // A non-positive retry count still makes one attempt.
        if (retryTime <= 0) {
            retryTime = 1;
        }
        long retryInterval = 0;
        if (context != null && fileId != null) {
            final DownloadRequest request = new DownloadRequest(fileId);
            for (int i = 0; i < retryTime; i++) {
                // The delay grows linearly, and the sleep comes before every attempt, including
                // the first. With retryTime 3 the waits are 3, 6 and 9 seconds, up to 18 seconds
                // in all.
                retryInterval += RETRY_INTERVAL_UNIT_MILLIS;
                try {
                    Thread.sleep(retryInterval);
                    DownloadResponse response = DownloadResponse.fromRequestResult(context, request);
                    if (response != null) {
                        return response;
                    }
                    HwLog.w(TAG, "query file ver failed,retry=" + (i + 1));
                } catch (InterruptedException ex) {
                    HwLog.e(TAG, "query cloud file info interrupted");
                    // Restores the interrupt flag and stops retrying, so the method returns null.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Download cloud file method
     *
     * @param downloadUrl download url
     * @param destDir destination file
     * @param fileName file name
     * @param retryTime retry time
     * @return downloaded file, or null on failure
     */
    public static File downloadFile(String downloadUrl, File destDir, String fileName, int retryTime) {
        // Only an empty URL is rejected here. Other arguments are checked inside each attempt, so
        // an invalid name still goes through every sleep before null is returned.
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        if (retryTime <= 0) {
            retryTime = 1;
        }
        long retryInterval = 0;
        for (int i = 0; i < retryTime; i++) {
            // Uses the same schedule as queryCloudFileInfo: 3 s before the first try, 6 s before
            // the second, and so on.
            retryInterval += RETRY_INTERVAL_UNIT_MILLIS;
            try {
                Thread.sleep(retryInterval);
                File file = createFileFromHttpDownload(downloadUrl, destDir, fileName);
                if (file != null) {
                    return file;
                }
                HwLog.w(TAG, "download file failed,retry=" + (i + 1));
            } catch (InterruptedException ex) {
                HwLog.e(TAG, "query cloud file info interrupted");
                // Restores the interrupt flag and returns null without further attempts.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return null;
    }

    /**
     * Checks that every character of the file name is in the white list
     *
     * @param fileName input string
     * @return boolean fileName format
     */
    public static boolean isFileNameValid(String fileName) {
        if (fileName == null) {
            return false;
        }
        final int len = fileName.length();
        for (int i = 0; i < len; i++) {
            // Searches the white list linearly for each character. A name of length zero passes,
            // since the loop never runs.
            if (!(FILE_NAME_WHITE_LIST.indexOf(fileName.charAt(i)) != -1)) {
                return false;
            }
        }
        return true;
    }
}
