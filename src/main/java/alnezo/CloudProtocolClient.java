package alnezo;

import android.content.Context;

import com.qihoo360.mobilesafe.cloudsafe.protocol.ProtocolRequest;

/**
 * 拦截请求时发请求去查云端
 */
public class CloudProtocolClient {
    private static final String TAG = "k";
    /**
     * Returns result.mData. Returns null when the request throws, the result is null or it has no
     * data, and callers can't tell these cases apart.
     */
    public static byte[] queryCloudProtocol(Context context, byte[] aHashesRaw, boolean isCn, String deviceSoftwareVersion, String appVer){
        byte[] data = null;
        try {
            ProtocolRequest request = new ProtocolRequest(deviceSoftwareVersion, appVer, isCn);
            ProtocolRequest.CheckResult result = request.query(aHashesRaw);
            if (result != null && result.mData != null){
                data = result.mData;
            }
        }catch (Exception e){
            //do nothing;
        }
        return data;
    }
}
