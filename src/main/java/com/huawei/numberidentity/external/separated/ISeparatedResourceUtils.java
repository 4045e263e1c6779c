/*
 * Contract for turning an integer id into a string, using the given Context.
 */
package com.huawei.numberidentity.external.separated;

import android.content.Context;

public interface ISeparatedResourceUtils {
    String getString(Context context, int id);
}
