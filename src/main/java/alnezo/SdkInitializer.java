/*
 * Validates SDK setup and wires the host's callbacks into the package. It checks the context, the
 * unique id when QHSDKContext.isQdasDeviceEnable() is false, and the inner-method callbacks. It
 * then sets an auto-update interval and initializes AlneZo with an adapter. FiltratorNumberService
 * is initialized only for the number-identify module.
 */
package alnezo;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.blockdroid.sdk.QHSDKContext;
import com.qihoo.blockdroid.sdk.i.IQHSDKInnerMethod;

public class SdkInitializer {

    private static final String TAG = "ez";

    public static void init(Context context) {
    }

    private static volatile SdkInitializer instance = null;
    static Context appContext;
    static IQHSDKInnerMethod innerMethod;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context, IQHSDKInnerMethod inQHSDKInnerMethod, int inModuleBitFlag) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException(
                    "Context cannot be NULL!!!"
            );
        }
        // Stored before the checks below, so a call that fails them still leaves appContext set.
        SdkInitializer.appContext = context;
        if (!QHSDKContext.isQdasDeviceEnable()) {
            //没开Qdas时，这个有值才能用SDK
            if (TextUtils.isEmpty(QHSDKContext.getUniqId())) {
                throw new IllegalArgumentException("uniqId is EMPTY!!! Please use QHSDKContext.getUniqId() for initializing it...");
            }
        }
        if (inQHSDKInnerMethod == null) {
            throw new IllegalArgumentException(
                    "(QHSDKContext.init) IQHSDKInnerMethod cannot be null..."
            );
        }
        // 8 * 60 * 60 * 1000 = 28,800,000 ms.
        QHSDKContext.getUpdate().setAutoUpdateInterval(8 * 60 * 60 * 1000L);
        PhoneInfoProvider phoneInfoProvider = createInnerMethod(inQHSDKInnerMethod);
        AlneZo.getInstance().init(appContext, phoneInfoProvider);
        // Example: a flag without the MODULE_NUMBER_IDENTIFY bit skips this step, leaving the
        // number service without a context.
        if ((QHSDKContext.MODULE_NUMBER_IDENTIFY & inModuleBitFlag) != 0) {
            FiltratorNumberService.getInstance().init(appContext);
        }

    }

    /**
     * 设置InnerMethod
     */
    private static PhoneInfoProvider createInnerMethod(IQHSDKInnerMethod cb) {
        // Kept in a static field; init has already rejected a null cb, so from there an adapter is
        // always returned.
        innerMethod = cb;
        if (innerMethod != null) {
            return new SdkInnerMethodAdapter();
        }
        return null;
    }
}
