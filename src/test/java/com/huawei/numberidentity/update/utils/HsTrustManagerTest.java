/*
 * Checks that HsTrustManager trusts a certificate chain only when it is found in the
 * AndroidCAStore key store. Here that store comes from CaStoreProvider, installed as the first
 * security provider and removed after each test.
 */
package com.huawei.numberidentity.update.utils;

import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import standin.CaStoreProvider;
import standin.StubTls;

@RunWith(RobolectricTestRunner.class)
public class HsTrustManagerTest {
    @After
    public void tearDown() {
        Security.removeProvider(CaStoreProvider.NAME);
    }

    @Test
    public void chainsAreTrustedOnlyThroughTheDeviceCaStore() throws Exception {
        X509Certificate[] held = {StubTls.certificate("server")};
        X509Certificate[] notHeld = {StubTls.certificate("other")};
        // With no AndroidCAStore provider installed, both server and client checks fail, even for
        // the certificate that is held later.
        HsTrustManager withoutStore = new HsTrustManager();
        assertThrows(CertificateException.class, () -> withoutStore.checkServerTrusted(held, "RSA"));
        assertThrows(CertificateException.class, () -> withoutStore.checkClientTrusted(held, "RSA"));

        Security.insertProviderAt(new CaStoreProvider(held[0]), 1);
        HsTrustManager trustManager = new HsTrustManager();
        trustManager.checkServerTrusted(held, "RSA");
        trustManager.checkClientTrusted(held, "RSA");
        assertThrows(CertificateException.class, () -> trustManager.checkServerTrusted(notHeld, "RSA"));
        assertThrows(CertificateException.class, () -> trustManager.checkClientTrusted(notHeld, "RSA"));
        // An empty chain and an empty auth type are rejected too, even with the held certificate.
        assertThrows(CertificateException.class, () -> trustManager.checkServerTrusted(new X509Certificate[0], "RSA"));
        assertThrows(CertificateException.class, () -> trustManager.checkServerTrusted(held, ""));
    }
}
