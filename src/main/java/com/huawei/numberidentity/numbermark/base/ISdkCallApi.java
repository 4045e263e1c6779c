package com.huawei.numberidentity.numbermark.base;

import com.huawei.numberidentity.numbermark.CapabilityInfo;
import com.huawei.numberidentity.numbermark.NumberMarkInfo;

import java.util.List;

/**
 * sdk调用的接口
 */
public interface ISdkCallApi {
    /**
     * 本地查询
     *
     * @param number 待查询号码
     * @return 号码归属地
     */
    public NumberMarkInfo getInfoFromPresetDB(final String number);

    /**
     * 根据号码进行标记查询
     *
     * @param number 待查询号码
     * @param priorityInfo 用户标记信息
     * @return 标记信息
     */
    public NumberMarkInfo getInfoByNum(
            final String number,final String priorityInfo);

    /**
     * 根据号码进行附加信息查询
     *
     * @param number 待查询号码
     * @return 附加信息
     */
    public List<CapabilityInfo> getExtraInfoByNum(final String number);
    /**
     * 上报纠错信息的接口
     *
     * @param numberMarkInfo 待上报信息
     * @return 上报状态码
     */
    public String correction(final NumberMarkInfo numberMarkInfo);
}
