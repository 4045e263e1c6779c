/*
 * Stores the context and mode in static fields and registers the given provider with
 * PhoneInfoDelegate.
 */
package alnezo;

import android.content.Context;

public class SdkBootstrap {
    public static final String TAG = "n";

    /**
     * Each init call overwrites it.
     */
    public static String mode = "DEFAULT";

    // 保存上下文与模式，并设置信息提供者
    public static void init(Context context, String mode, PhoneInfoProvider provider) {
        AppContextHolder.context = context;

        SdkBootstrap.mode = mode;


        PhoneInfoDelegate.getInstance().setDelegate(provider);

    }

}
