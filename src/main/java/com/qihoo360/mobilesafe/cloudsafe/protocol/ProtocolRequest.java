/*
 * Posts a JSON body to a fixed HTTPS address and returns the reply bytes wrapped in CheckResult,
 * opening and closing a fresh connection for every query.
 */
package com.qihoo360.mobilesafe.cloudsafe.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * One request to the cloud: posts a body over HTTPS and hands back the reply's bytes.
 */
public class ProtocolRequest {
    /**
     * Applied to connecting and to each read separately, so a slow reply can take longer than ten
     * seconds overall.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private final String mUrl;

    /**
     * @param url the address posted to
     * @param hostName the cloud's host name
     * @param isUseWifi whether the request goes over Wi-Fi
     */
    public ProtocolRequest(String url, String hostName, boolean isUseWifi) {
        mUrl = url;
    }

    /**
     * The reply to body, or null when the cloud does not answer 200.
     */
    public CheckResult query(byte[] body) throws IOException {
        // The cast throws ClassCastException if the address is not https.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(mUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body is written and its stream closed before getResponseCode, which waits for
            // the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                // Reads until end of stream, so a reply of any length is collected.
                while ((read = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, read);
                }
            }
            CheckResult result = new CheckResult();
            result.mData = reply.toByteArray();
            return result;
        } finally {
            // Runs on every path, including the null return and a thrown IOException.
            connection.disconnect();
        }
    }

    public static class CheckResult {
        public byte[] mData;
    }
}
