/*
 * Exposes the QihooApiManager number lookup and mark upload through the ISdkCallApi interface.
 * getInstance must run before any other method, since it stores the manager singleton in the
 * static field that getInfoByNum and correction read. Name lookups, extra info and preset database
 * queries return null.
 */
package com.huawei.numberidentity.hap.numbermark.hwqihoo.api;

import android.content.Context;

import com.huawei.numberidentity.numbermark.CapabilityInfo;
import com.huawei.numberidentity.numbermark.NumberMarkInfo;
import com.huawei.numberidentity.numbermark.base.ISdkCallApi;
import com.huawei.numberidentity.util.HwLog;

import java.util.List;

/**
 * 360标记SDK API
 */
public class QihooSdkCallApi implements ISdkCallApi {
    private static final String TAG = "QihooSDKCallApi";

    /** 360 标记SDK对应的供应商名称 */
    private static final String SUPPLIER_QIHOO_SERVER_OPTION = "server 4";

    /** 360标记SDK对象引用 */
    private static volatile QihooSdkCallApi sCallApi;

    /** 360标记SDK管理类引用 */
    private static QihooApiManager sQihooApiManager;

    /**
     * 获取引用实例
     *
     * @param context 上下文引用
     * @return 360标记SDK对象引用
     */
    public static QihooSdkCallApi getInstance(Context context) {
        if (sCallApi == null) {
            sCallApi = new QihooSdkCallApi();
        }
        // Runs on every call, but QihooApiManager.getInstance returns its existing singleton after
        // the first.
        sQihooApiManager = QihooApiManager.getInstance(context);
        return sCallApi;
    }

    public List<NumberMarkInfo> getInfoByName(String name) {
        // 360 暂未实现
        return null;
    }

    @Override
    public NumberMarkInfo getInfoByNum(String number, String isContact) {
        return sQihooApiManager.cloudFetchNumberInfo(number, isContact);
    }

    @Override
    public String correction(NumberMarkInfo info) {
        try {
            if (info != null) {
                // The classify string must hold a numeric type, e.g. "54" reports a fraud mark;
                // non-numeric text is logged and nothing is uploaded. The return value is null
                // either way.
                sQihooApiManager
                    .reportNumberInfo(info.getNumber(), Integer.parseInt(info.getClassify()));
            }
        } catch (NumberFormatException exception) {
            HwLog.e(TAG, "uploadMarks error, NumberFormatException");
        }
        return null;
    }

    @Override
    public List<CapabilityInfo> getExtraInfoByNum(String phoneNumber) {
        // 360 暂未实现
        return null;
    }

    @Override
    public NumberMarkInfo getInfoFromPresetDB(String phoneNumber) {
        // 360 暂未实现
        return null;
    }

    @Override
    public String toString() {
        // Supplier label returned as this object's string form.
        return SUPPLIER_QIHOO_SERVER_OPTION;
    }
}
