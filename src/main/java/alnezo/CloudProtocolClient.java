/*
 * Sends a request body through ProtocolRequest to the given url and host and returns the reply
 * bytes.
 */
package alnezo;

import android.content.Context;

import com.qihoo360.mobilesafe.cloudsafe.protocol.ProtocolRequest;

/**
 * 拦截请求时发请求去查云端
 */
public class CloudProtocolClient {
    private static final String TAG = "k";
    /**
     * Returns null when the query throws, yields no result, or the result has no data; every
     * exception is swallowed, so callers only check for null.
     */
    public static byte[] queryCloudProtocol(Context context, byte[] body, boolean isUseWifi, String url, String hostName){
        byte[] data = null;
        try {
            ProtocolRequest request = new ProtocolRequest(url, hostName, isUseWifi);
            ProtocolRequest.CheckResult result = request.query(body);
            if (result != null && result.mData != null){
                data = result.mData;
            }
        }catch (Exception e){
            //do nothing;
        }
        return data;
    }
}
