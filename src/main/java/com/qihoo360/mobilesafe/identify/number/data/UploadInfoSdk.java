/*
 * Plain fields filled by the caller and sent with INumberApp.uploadMarks.
 */
package com.qihoo360.mobilesafe.identify.number.data;

/**
 * A user's mark of a number; inoutType is the call direction.
 */
public class UploadInfoSdk {
    public String number;

    public String type;

    public int inoutType;
}
