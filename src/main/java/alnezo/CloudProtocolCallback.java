/*
 * Bridges the protocol layer to CloudProtocolClient: process passes body, network choice, url and
 * host straight through and returns the client's bytes unchanged.
 */
package alnezo;

import android.content.Context;

/**
 * Registered by AlneZo.init. It forwards each protocol payload to CloudProtocolClient with the
 * context captured at init.
 */
class CloudProtocolCallback implements ProtocolCallback {
    final AlneZo owner;

    /**
     * Captured once at construction; every process call uses this same context.
     */
    final Context context;

    CloudProtocolCallback(AlneZo owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public byte[] process(byte[] body, boolean isUseWifi, String url, String hostName) {
        return CloudProtocolClient.queryCloudProtocol(context, body, isUseWifi, url, hostName);
    }
}
