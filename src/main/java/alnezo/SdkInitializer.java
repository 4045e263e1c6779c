package alnezo;

import android.content.Context;

public class SdkInitializer {

    private static final String TAG = "ez";

    /**
     * Has no effect; FiltratorNumberService.init calls it before storing its context.
     */
    public static void init(Context context) {
    }
}
