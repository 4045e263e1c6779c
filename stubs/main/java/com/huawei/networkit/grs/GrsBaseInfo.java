package com.huawei.networkit.grs;

/**
 * Stand-in for the routing service SDK's base info: who asks, and for which country.
 */
public class GrsBaseInfo {
    private String mAppName;
    private String mSerCountry;
    private String mCountrySource;

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setSerCountry(String serCountry) {
        mSerCountry = serCountry;
    }

    public void setCountrySource(String countrySource) {
        mCountrySource = countrySource;
    }
}
