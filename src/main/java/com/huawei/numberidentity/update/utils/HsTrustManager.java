/*
 * Wraps an X509TrustManager that TrustManagerImplF builds over the device's AndroidCAStore key
 * store, and delegates client and server chain checks to it. Each check first rejects a missing
 * delegate, or an empty chain or auth type, with a CertificateException. Failures from the
 * delegate are logged and rethrown unchanged.
 */
package com.huawei.numberidentity.update.utils;

import com.huawei.numberidentity.hwsdk.TrustManagerImplF;
import com.huawei.numberidentity.util.HwLog;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * hs Trust Manager
 *
 */
public class HsTrustManager implements X509TrustManager {
    private static final String TAG = "HsTrustManager";
    /**
     * Stays null if construction fails. Both trust checks then throw a CertificateException.
     */
    private X509TrustManager mTrustManager = null;

    /**
     * Constructor : builds the trust manager from the AndroidCAStore key store
     */
    public HsTrustManager() {
        try {
            final KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            // The key store must be loaded before use. AndroidCAStore takes no stream or password.
            ks.load(null, null);
            mTrustManager = TrustManagerImplF.newInstance(ks);
        } catch (Exception ex) {
            // Any failure is logged and swallowed, leaving an instance that rejects every chain.
            HwLog.e(TAG, "Exception occur in HsTrustManager");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkArguments(chain, authType);
        try {
            mTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException ex) {
            HwLog.e(TAG, "CertificateException occur in checkClientTrusted");
            throw ex;
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkArguments(chain, authType);
        try {
            mTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException ex) {
            HwLog.e(TAG, "CertificateException occur in checkServerTrusted");
            throw ex;
        }
    }

    /**
     * Runs before delegation, so a null delegate or empty input gives a CertificateException
     * instead of reaching the delegate.
     */
    private void checkArguments(X509Certificate[] chain, String authType) throws CertificateException {
        if (mTrustManager == null) {
            throw new CertificateException("Trust manager is not initialized");
        }
        if ((chain == null) || (chain.length == 0) || (authType == null) || (authType.length() == 0)) {
            throw new CertificateException("Empty certificate chain or auth type");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mTrustManager.getAcceptedIssuers();
    }
}
