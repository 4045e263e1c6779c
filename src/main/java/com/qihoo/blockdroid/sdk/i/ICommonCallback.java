/*
 * Receives the true or false outcome of an SDK request such as uploadMarks.
 */
package com.qihoo.blockdroid.sdk.i;

public interface ICommonCallback {
    void onResult(boolean result);
}
