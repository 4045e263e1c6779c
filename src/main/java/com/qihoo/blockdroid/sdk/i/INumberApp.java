/*
 * Both operations pass lists across the SDK boundary and declare Exception, so callers must handle
 * any failure of the lookup or upload.
 */
package com.qihoo.blockdroid.sdk.i;

import com.qihoo360.mobilesafe.identify.number.data.NumberInfoSdk;
import com.qihoo360.mobilesafe.identify.number.data.QueryNumSdk;
import com.qihoo360.mobilesafe.identify.number.data.UploadInfoSdk;

import java.util.List;

/**
 * The SDK's number service: cloud lookup and mark upload.
 */
public interface INumberApp {
    /**
     * One answer a number, in order; null when the cloud gave none.
     */
    List<NumberInfoSdk> queryCloudDirectlyForBaseInfo(List<QueryNumSdk> numbers, long timeoutMillis) throws Exception;

    /**
     * The outcome arrives through callback rather than as a return value.
     */
    void uploadMarks(List<UploadInfoSdk> marks, ICommonCallback callback) throws Exception;
}
