package alnezo;

/**
 * process may return null. invokeCallback also turns its exceptions into null.
 */
public interface ProtocolCallback {

    public byte[]  process(byte[] aHashesRaw, boolean aIsUseWifi, String deviceSoftwareVersion, String appVer);

}
