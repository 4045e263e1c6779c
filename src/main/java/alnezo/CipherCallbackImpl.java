package alnezo;

import android.content.Context;

/**
 * Registered by AlneZo.init. It forwards each protocol payload to CloudProtocolClient with the
 * context captured at init.
 */
class CipherCallbackImpl implements ProtocolCallback {
    final AlneZo owner;

    final Context context;

    CipherCallbackImpl(AlneZo owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public byte[] process(byte[] data, boolean isDemoUri, String extra, String qid) {
        return CloudProtocolClient.queryCloudProtocol(context, data, isDemoUri, extra, qid);
    }
}
