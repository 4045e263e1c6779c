/*
 * Each method returns its answer directly to the calling SDK code.
 */
package com.qihoo.blockdroid.sdk.i;

/**
 * What the host app tells the SDK about the device.
 */
public interface IQHSDKInnerMethod {
    String getRomVersion();

    /**
     * 1 when the number is a contact.
     */
    int isContact(String number);
}
