/*
 * Hook that turns a request body plus connection details into reply bytes.
 */
package alnezo;

public interface ProtocolCallback {

    public byte[]  process(byte[] body, boolean isUseWifi, String url, String hostName);

}
