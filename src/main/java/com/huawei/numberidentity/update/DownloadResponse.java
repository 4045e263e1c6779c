/*
 * Fetches and parses the file info record for one file id over HTTPS. fromRequestResult builds the
 * query link and lets GrsProvider turn it into the real address. It then reads the whole body and
 * copies five string fields out of the JSON, which the getters only return.
 */
package com.huawei.numberidentity.update;

import android.content.Context;
import android.net.Uri;

import com.huawei.numberidentity.R;
import com.huawei.numberidentity.grs.GrsProvider;
import com.huawei.numberidentity.util.CloseUtils;
import com.huawei.numberidentity.util.HwLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * The config server's answer about one data file: its id, version, digest, name and address.
 */
public class DownloadResponse {
    private static final String TAG = "DownloadResponse";
    private static final String FILE_INFO_PATH = "config/fileinfo?fileId=";
    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private String mFieldId;
    private String mVer;
    private String mDigest;
    private String mFileName;
    private String mDownloadUrl;

    /**
     * Queries the config server, whose address the routing service gives; null on any failure.
     */
    public static DownloadResponse fromRequestResult(Context context, DownloadRequest request) {
        // The link is the string resource, then the path, then the encoded id; for example, id "a
        // b" is appended as "a%20b".
        String link = context.getString(R.string.hicloud_configserver_link_pref) + FILE_INFO_PATH
                + Uri.encode(request.getFileId());
        HttpsURLConnection connection = null;
        InputStream in = null;
        try {
            // The cast needs an https address; an http one throws ClassCastException, which the
            // catch turns into null.
            connection = (HttpsURLConnection) new URL(GrsProvider.getInstance().getGrsHtml(link)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Any status other than 200 returns null; the finally block still closes the
            // connection.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Loops until read returns -1 at end of stream; the bytes are gathered first, so a
            // UTF-8 character split across buffers decodes whole.
            while ((read = in.read(buffer)) > 0) {
                body.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            DownloadResponse response = new DownloadResponse();
            // optString gives "" for a missing key, so a reply lacking a field still yields a
            // response with that field empty; the id comes from the key fieldId.
            response.mFieldId = json.optString("fieldId");
            response.mVer = json.optString("ver");
            response.mDigest = json.optString("digest");
            response.mFileName = json.optString("fileName");
            response.mDownloadUrl = json.optString("downloadUrl");
            return response;
        } catch (Exception e) {
            // Only the exception's class name is logged, not its message.
            HwLog.e(TAG, "query file info failed: " + e.getClass().getName());
            return null;
        } finally {
            // Runs on every path, including the early null return for a bad status.
            CloseUtils.closeStream(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public String getFieldId() {
        return mFieldId;
    }

    public String getVer() {
        return mVer;
    }

    public String getDigest() {
        return mDigest;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }
}
