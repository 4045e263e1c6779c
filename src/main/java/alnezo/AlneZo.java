/*
 * Does the one-time setup that bootstraps the SDK in "filtrator" mode and then copies identity,
 * channel, host and rule-group settings from QHSDKContext into ServerConfig. It then installs the
 * preference and protocol-callback providers that the rest of the package reaches through
 * PrefsStore and ProtocolCallbackRegistry. SdkInitializer calls init with a provider built from
 * the host's callbacks, and init either returns true or throws.
 */
package alnezo;

import android.content.Context;

import com.qihoo.blockdroid.sdk.QHSDKContext;

public class AlneZo {

    private static final String TAG = "fl";

    private static AlneZo instance;

    private AlneZo() {
    }

    public static AlneZo getInstance() {
        if (null == instance) {
            synchronized (AlneZo.class) {
                if (null == instance) {
                    instance = new AlneZo();
                }
            }
        }
        return instance;
    }

    public boolean init(Context context, PhoneInfoProvider phoneInfoProvider) throws Exception {
        AppContextHolder.context = context;
        SdkBootstrap.init(context, "filtrator", phoneInfoProvider);
        ServerConfig.setAppName(QHSDKContext.getProduct());
        ServerConfig.setReady(true);
        ServerConfig.setChannel(QHSDKContext.getCid());
        ServerConfig.setEnabled(false);
        ServerConfig.addTags(null);
        ServerConfig.setAbiMode(QHSDKContext.getAbiMode());
        ServerConfig.setNumberInfoCachePath(QHSDKContext.getNumberInfoCachePath());
        // Any value other than the string "0", including null, turns personal show on.
        ServerConfig.setPersonalShowAvailable(!"0".equals(QHSDKContext.getPersonalShowAvailable()));
        ServerConfig.setQueryHost(QHSDKContext.getCallHost());
        ServerConfig.setSmsHost(QHSDKContext.getSmsHost());
        ServerConfig.setSmsRuleGroupId(QHSDKContext.getSmsRuleGroupId());
        ServerConfig.setCallAppType(QHSDKContext.getCallRuleGroupId());
        ServerConfig.setVersion("6.5.2.0005");
        ServerConfig.setUid(QHSDKContext.getUniqId());
        // Until this line runs, PrefsStore has no provider, so its reads fall back to their
        // defaults and its writes are dropped.
        PrefsStore.setProvider(new SharedPrefsProvider(this,context));
        ProtocolCallbackRegistry.setCallback(new CloudProtocolCallback(this,context));
        return true;
    }
}
