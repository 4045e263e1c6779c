/*
 * Static factory with a private constructor, built on the default TrustManagerFactory algorithm.
 */
package com.huawei.numberidentity.hwsdk;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the platform's X509 trust manager over a given key store.
 */
public class TrustManagerImplF {
    private TrustManagerImplF() {
    }

    public static X509TrustManager newInstance(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keyStore makes the factory use the platform's default trust store.
        factory.init(keyStore);
        // The first X509TrustManager in the factory's array is returned; if there is none, a
        // GeneralSecurityException is thrown instead of returning null.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }
}
