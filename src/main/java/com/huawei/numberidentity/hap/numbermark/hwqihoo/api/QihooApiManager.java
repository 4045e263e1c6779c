/*
 * Looks up and reports call marks for phone numbers through the QHSDKContext SDK. The private
 * constructor, reached only through the synchronized getInstance, initialises the SDK, obtains the
 * shared INumberApp and builds two tables from string resources: one from mark name to internal
 * type, and one from type back to name. cloudFetchNumberInfo sends one number to the cloud and
 * turns the first returned mark into a NumberMarkInfo through the name-to-type table.
 * reportNumberInfo maps a type back to its name and uploads it. SDK errors are logged and
 * swallowed, so callers see null or nothing.
 */
package com.huawei.numberidentity.hap.numbermark.hwqihoo.api;

import android.content.Context;

import com.huawei.numberidentity.R;
import com.huawei.numberidentity.hap.numbermark.utils.NetUtils;
import com.huawei.numberidentity.numbermark.NumberMarkInfo;
import com.huawei.numberidentity.util.HwLog;
import com.qihoo.blockdroid.sdk.QHSDKContext;
import com.qihoo.blockdroid.sdk.i.ICommonCallback;
import com.qihoo.blockdroid.sdk.i.INumberApp;
import com.qihoo.blockdroid.sdk.i.IQHSDKInnerMethod;
import com.qihoo360.mobilesafe.identify.number.data.CloudMarkInfoSdk;
import com.qihoo360.mobilesafe.identify.number.data.NumberInfoSdk;
import com.qihoo360.mobilesafe.identify.number.data.QueryNumSdk;
import com.qihoo360.mobilesafe.identify.number.data.UploadInfoSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户端调用360的标记查询功能
 */
public final class QihooApiManager {
    private static final String TAG = "QihooApiManager";

    private static final String PROVIDER_NAME_360 = "360";

    /** 默认作为云端标记 */
    private static final boolean IS_DEFAULT_CLOUD_MARK = true;

    /** 云端查询的超时时间（毫秒） */
    private static final long TIME_OUT_LIMIT = 2000L;

    /** 标记查询接口，没有标签 */
    private static final String NUMBER_MARK_INFO_NO_ATTRIBUTE = "";

    /**
     * Static so the INumberApp obtained by the first instance is reused; it stays null if the SDK
     * did not hand one out.
     */
    private static volatile QihooApiManager sInfoManager;

    private static volatile INumberApp sNumberApp;

    private Context mContext;

    /**
     * Mark name as sent by the SDK to internal type; several names share one type, and some map to
     * TAG_TYPE_OTHER, which the reader drops.
     */
    private Map<String, Integer> mConvertMarkMap;

    /**
     * Reverse table holding one name per reportable type, so TAG_TYPE_OTHER and unknown types have
     * no entry.
     */
    private Map<Integer, String> mConvertBackMarkMap;

    private static final int TAG_TYPE_HOUSE_AGENT = 51;

    private static final int TAG_TYPE_INSURANCE = 52;

    private static final int TAG_TYPE_PROMOTE_SALES = 53;

    private static final int TAG_TYPE_FRAUD = 54;

    private static final int TAG_TYPE_EXPRESS = 55;

    private static final int TAG_TYPE_CRANK = 50; // 骚扰

    private static final int TAG_TYPE_TAXI = 56; // 出租车

    private static final int TAG_TYPE_OTHER = -1;

    private QihooApiManager(Context context) {
        // Keeps the application context so the singleton does not hold on to the caller's activity
        // or service.
        mContext = context.getApplicationContext();
        initQihooInner();
    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return QihooApiManager实例对象
     */
    public static synchronized QihooApiManager getInstance(Context context) {
        // The first caller's context builds the instance; context arguments passed in later calls
        // are ignored.
        if (sInfoManager == null) {
            sInfoManager = new QihooApiManager(context);
        }
        return sInfoManager;
    }

    private int convertMarkNameToType(String tagName) {
        Integer tagType = mConvertMarkMap.get(tagName);
        if (tagType != null) {
            return tagType;
        }
        // Names missing from the table, including null, fall to TAG_TYPE_OTHER and so yield no
        // mark.
        return TAG_TYPE_OTHER;
    }

    private String convertMarkTypeToName(Integer type) {
        String tagName = mConvertBackMarkMap.get(type);
        if (tagName != null) {
            return tagName;
        }
        // An unknown type, e.g. TAG_TYPE_OTHER, is uploaded with an empty mark name.
        return NUMBER_MARK_INFO_NO_ATTRIBUTE;
    }

    /**
     * 标记查询接口，单条号码
     *
     * @param number    参数值
     * @param isContact 添加与否标识
     * @return 号码标记信息，查询失败时为null
     */
    public NumberMarkInfo cloudFetchNumberInfo(final String number, String isContact) {
        NumberMarkInfo numberMarkInfo = null;
        // 构建查询的号码
        List<QueryNumSdk> queryNumList = new ArrayList<>();
        QueryNumSdk queryNum = new QueryNumSdk();
        queryNum.number = number;
        queryNumList.add(queryNum);
        try {
            // Queries the cloud directly with the two-second TIME_OUT_LIMIT; only the first result
            // and its first mark are used, and any further marks are ignored.
            List<NumberInfoSdk> numberInfoSdkList = sNumberApp
                .queryCloudDirectlyForBaseInfo(queryNumList, TIME_OUT_LIMIT);
            if (numberInfoSdkList != null && numberInfoSdkList.size() > 0) {
                NumberInfoSdk numberInfoSdk = numberInfoSdkList.get(0);
                if (numberInfoSdk == null || numberInfoSdk.markInfos == null) {
                    HwLog.w(TAG, "numermark null");
                } else if (numberInfoSdk.markInfos.size() > 0 && numberInfoSdk.markInfos.get(0) != null) {
                    CloudMarkInfoSdk markInfo = numberInfoSdk.markInfos.get(0);
                    numberMarkInfo = revertCursorToNumberMarkInfo(markInfo.markType, markInfo.markCount, number);
                } else {
                    HwLog.w(TAG, "numermark info null");
                }
            }
        } catch (Exception e) {
            // Any exception from the SDK, including when sNumberApp was never obtained, ends here
            // and the method returns null.
            HwLog.e(TAG, "server 4 query cloud directly for baseInfo failed ");
        }
        return numberMarkInfo;
    }

    /**
     * 上传单个号码信息给服务端
     *
     * @param number  当前选中的号码
     * @param classes 标记的类型
     */
    public void reportNumberInfo(String number, int classes) {
        UploadInfoSdk uploadInfo = new UploadInfoSdk();
        uploadInfo.number = number;
        // E.g. type 54 (TAG_TYPE_FRAUD) is sent as the qihoo_fraud name, even if the mark first
        // came in as qihoo_asfraud or qihoo_break_law, because the reverse table keeps one name
        // per type.
        uploadInfo.type = convertMarkTypeToName(classes);
        uploadInfo.inoutType = -1;
        List<UploadInfoSdk> uploadInfoSdkList = new ArrayList<>();
        uploadInfoSdkList.add(uploadInfo);
        try {
            // The upload result arrives later on the callback and is only logged; this method
            // returns before it and reports nothing to the caller.
            sNumberApp.uploadMarks(uploadInfoSdkList, new ICommonCallback() {
                @Override
                public void onResult(boolean result) {
                    HwLog.i(TAG, "uploadMarks to server 4 onResult = " + result);
                }
            });
        } catch (Exception e) {
            HwLog.e(TAG, "Upload info to server 4 failed");
        }
    }

    /**
     * 将上报标记的Cursor转为NumberMarkInfo类
     *
     * @param markType   标记类型名称
     * @param markCount  标记次数
     * @param number     回调返回的号码
     * @return 号码标记信息，类型无效时为null
     */
    private NumberMarkInfo revertCursorToNumberMarkInfo(String markType, int markCount,
        String number) {
        String tag;
        // Two-step mapping: SDK mark name to type through mConvertMarkMap, then type to the fixed
        // English tag stored in NumberMarkInfo.
        int tagType = convertMarkNameToType(markType);
        switch (tagType) {
            case TAG_TYPE_CRANK:
                tag = "crank";
                break;
            case TAG_TYPE_INSURANCE:
                tag = "insurance";
                break;
            case TAG_TYPE_HOUSE_AGENT:
                tag = "house agent";
                break;
            case TAG_TYPE_EXPRESS:
                tag = "express";
                break;
            case TAG_TYPE_FRAUD:
                tag = "fraud";
                break;
            case TAG_TYPE_PROMOTE_SALES:
                tag = "promote sales";
                break;
            case TAG_TYPE_TAXI:
                tag = "taxi";
                break;
            default:
                // TAG_TYPE_OTHER and unmapped names end here, so names mapped to TAG_TYPE_OTHER,
                // such as qihoo_recruit, produce null instead of a mark.
                HwLog.e(TAG, "invalid tag type " + tagType);
                return null;
        }
        // Records the SDK's mark count as a cloud mark under the same provider name used for the
        // tag.
        return new NumberMarkInfo(number, PROVIDER_NAME_360, tag)
            .appendNumberCloudMarkInfo(IS_DEFAULT_CLOUD_MARK, markCount, PROVIDER_NAME_360, null);
    }

    private void initQihooInner() {
        try {
            // Automatic updates are turned off and the unique id from NetUtils.getUuid is set
            // before QHSDKContext.init runs.
            QHSDKContext.getUpdate().setAutoUpdate(false);
            QHSDKContext.setUniqId(NetUtils.getUuid(mContext));
            // The callback reports no ROM version, zero cards and phone type, and -1 from
            // isContact for every number.
            QHSDKContext.init(mContext, new IQHSDKInnerMethod() {
                @Override
                public String getRomVersion() {
                    return null;
                }

                public int getAvailableCardCount() {
                    return 0;
                }

                public int getPhoneType(int i) {
                    return 0;
                }

                @Override
                public int isContact(String number) {
                    return -1;
                }
            });
            HwLog.i(TAG,
                " server 4 version : " + QHSDKContext.getSDKVersionName() + "_" + QHSDKContext
                    .getPluginVersion("filtrator"));
        } catch (Exception e) {
            // A failed init is only logged; the code still tries getNumberApp and builds both
            // tables, so later queries fail inside their own catch blocks.
            HwLog.e(TAG, " server 4 mark search plugin load failed");
        }
        if (sNumberApp == null) {
            try {
                sNumberApp = QHSDKContext.getNumberApp();
            } catch (Exception e) {
                HwLog.e(TAG, " server 4 mark search plugin getNumberApp failed");
            }
        }

        // Anonymous HashMap subclasses filled by instance initialisers; they read mContext, so
        // they must be built after it is set.
        mConvertMarkMap = new HashMap<String, Integer>() {
            {
                put(mContext.getString(R.string.qihoo_express), TAG_TYPE_EXPRESS);
                put(mContext.getString(R.string.qihoo_ad), TAG_TYPE_PROMOTE_SALES);
                put(mContext.getString(R.string.qihoo_crank), TAG_TYPE_CRANK);
                put(mContext.getString(R.string.qihoo_agent), TAG_TYPE_HOUSE_AGENT);
                put(mContext.getString(R.string.qihoo_taxi), TAG_TYPE_TAXI);
                put(mContext.getString(R.string.qihoo_insurence), TAG_TYPE_INSURANCE);
                put(mContext.getString(R.string.qihoo_asfraud), TAG_TYPE_FRAUD);
                put(mContext.getString(R.string.qihoo_fraud), TAG_TYPE_FRAUD);
                put(mContext.getString(R.string.qihoo_ring1), TAG_TYPE_CRANK);
                put(mContext.getString(R.string.qihoo_break_law), TAG_TYPE_FRAUD);
                put(mContext.getString(R.string.qihoo_recruit), TAG_TYPE_OTHER);
                put(mContext.getString(R.string.qihoo_service), TAG_TYPE_OTHER);
                put(mContext.getString(R.string.qihoo_enterprice), TAG_TYPE_OTHER);
                put(mContext.getString(R.string.qihoo_education), TAG_TYPE_OTHER);
            }
        };

        mConvertBackMarkMap = new HashMap<Integer, String>() {
            {
                put(TAG_TYPE_EXPRESS, mContext.getString(R.string.qihoo_express));
                put(TAG_TYPE_PROMOTE_SALES, mContext.getString(R.string.qihoo_ad));
                put(TAG_TYPE_CRANK, mContext.getString(R.string.qihoo_crank));
                put(TAG_TYPE_HOUSE_AGENT, mContext.getString(R.string.qihoo_agent));
                put(TAG_TYPE_TAXI, mContext.getString(R.string.qihoo_taxi));
                put(TAG_TYPE_INSURANCE, mContext.getString(R.string.qihoo_insurence));
                put(TAG_TYPE_FRAUD, mContext.getString(R.string.qihoo_fraud));
            }
        };
    }
}
