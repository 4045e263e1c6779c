/*
 * Keeps one ProtocolCallback in a static field and forwards requests to it.
 */
package alnezo;

public class ProtocolCallbackRegistry {
    private static final String TAG = "alnezo.l";

    private static ProtocolCallback callback;

    public static void setCallback(ProtocolCallback callback) {
        ProtocolCallbackRegistry.callback = callback;
    }

    /**
     * 执行回调
     */
    public static byte[] invokeCallback(byte[] body, boolean isUseWifi, String url, String hostName) {
        // Returns null when no callback is set, when the callback throws an Exception, or when the
        // callback itself returns null.
        try {
            if (callback != null) {
                return callback.process(body, isUseWifi, url, hostName);
            }
        } catch (Exception e) {
            //do nothing;
        }
        return null;
    }
}
