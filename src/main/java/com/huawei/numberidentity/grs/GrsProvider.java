/*
 * Rewrites configured web links to server addresses resolved through the GRS SDK. The first
 * getInstance call builds the singleton, whose constructor registers an app name, a fixed country
 * code and its source with GrsApi. getGrsHtml then matches the link against three prefixes read
 * from string resources, looks up a replacement address with a blocking GrsApi call and swaps the
 * prefix for it. Links that match no prefix, or whose lookup yields nothing, come back unchanged.
 */
package com.huawei.numberidentity.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.networkit.grs.GrsApi;
import com.huawei.networkit.grs.GrsBaseInfo;
import com.huawei.numberidentity.NumberIdentityApplication;
import com.huawei.numberidentity.R;
import com.huawei.numberidentity.util.HwLog;

public class GrsProvider {
    // GrsProvider 单例对象
    private static volatile GrsProvider sInstance = null;

    /**
     * GRS 构造函数
     */
    private GrsProvider() {
        initSdk();
    }

    /**
     * 获取 GRS 的单例
     *
     * @return GrsProvider 对象
     */
    public static GrsProvider getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check stops two threads that both saw null from running initSdk twice.
        if (sInstance == null) {
            synchronized (GrsProvider.class) {
                if (sInstance == null) {
                    sInstance = new GrsProvider();
                }
            }
        }
        return sInstance;
    }

    private static Context getContext() {
        return NumberIdentityApplication.getContext();
    }

    private String getServerUrl(String serviceName, String key) {
        return GrsApi.synGetGrsUrl(serviceName, key);
    }

    /**
     * GRS sdk 初始化
     */
    private void initSdk() {
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        // 注册APP
        grsBaseInfo.setAppName("HwNumberIdentify");
        // 设置国家码
        grsBaseInfo.setSerCountry("CN");
        // 设置国码来源
        grsBaseInfo.setCountrySource("APP");
        // Runs only from the constructor, so the SDK is set up once per process before any lookup
        // made through this object.
        GrsApi.grsSdkInit(NumberIdentityApplication.getContext(), grsBaseInfo);
    }

    /**
     * 获取 GRS 地址
     *
     * @param htmlLink 字符串地址，服务器内配置
     * @return 可用的服务器地址
     */
    public String getGrsHtml(String htmlLink) {
        String link = "";
        String url = "";
        // Null or empty input returns the empty string rather than the input.
        if (TextUtils.isEmpty(htmlLink)) {
            return url;
        }
        String consumerHuaweiLinkPref = getContext().getString(
            R.string.consumer_huawei_link_pref);
        String huaweiLinkPref = getContext().getString(R.string.huawei_link_pref);
        String hicloudConfigServerLinkPref = getContext().getString(
            R.string.hicloud_configserver_link_pref);

        // Prefixes are tried in this order and the first match wins, choosing the service name and
        // key passed to getServerUrl.
        if (htmlLink.startsWith(huaweiLinkPref)) {
            link = huaweiLinkPref;
            url = sInstance.getServerUrl("com.huawei.privacystatement", "HUAWEI");
        } else if (htmlLink.startsWith(consumerHuaweiLinkPref)) {
            link = consumerHuaweiLinkPref;
            url = sInstance.getServerUrl("com.huawei.privacystatement", "CONSUMERHUAWEI");
        } else if (htmlLink.startsWith(hicloudConfigServerLinkPref)) {
            link = hicloudConfigServerLinkPref;
            url = sInstance.getServerUrl("com.huawei.configserver", "HICLOUDE");
        } else {
            HwLog.i("GrsProvider ", "getGrsHtml default switch, do nothing, return.");
            return htmlLink;
        }
        // An empty lookup result falls back to the original link instead of stripping its prefix.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(link)) {
            return htmlLink;
        }
        // String.replace swaps every occurrence of the prefix, e.g. prefix P resolved to U turns
        // P/terms into U/terms.
        return htmlLink.replace(link, url);
    }
}
