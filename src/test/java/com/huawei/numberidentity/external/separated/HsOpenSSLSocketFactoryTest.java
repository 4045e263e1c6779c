/*
 * Checks that HsOpenSSLSocketFactory strips weak cipher suites from the sockets it hands out.
 * WeakSuitesFactory wraps the JDK's TLS factory so every new unconnected socket starts with
 * ENABLED. The test expects only the two AES-GCM suites to survive, in their original order.
 */
package com.huawei.numberidentity.external.separated;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class HsOpenSSLSocketFactoryTest {
    /**
     * Mixes two AES-GCM suites with RC4, 3DES, NULL-cipher and anonymous ones; all must be names
     * SunJSSE supports, or setEnabledCipherSuites throws IllegalArgumentException.
     */
    private static final String[] ENABLED = {
        "TLS_AES_128_GCM_SHA256", "SSL_RSA_WITH_RC4_128_SHA", "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
        "SSL_RSA_WITH_3DES_EDE_CBC_SHA", "SSL_RSA_WITH_RC4_128_MD5", "TLS_RSA_WITH_NULL_SHA256",
        "TLS_DH_anon_WITH_AES_128_CBC_SHA",
    };

    /**
     * Makes sockets with ENABLED as their suites, weak ones included.
     */
    private static class WeakSuitesFactory extends SSLSocketFactory {
        private final SSLSocketFactory mBase;

        WeakSuitesFactory(SSLSocketFactory base) {
            mBase = base;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Only this unconnected form works and the other overloads throw, so the test calls
            // createSocket() with no arguments.
            SSLSocket socket = (SSLSocket) mBase.createSocket();
            socket.setEnabledCipherSuites(ENABLED);
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            // Default and supported lists both report ENABLED, so a filter working from either
            // list sees the weak suites too.
            return ENABLED;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return ENABLED;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(String host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The JDK's own TLS, which still knows the weak suites; it runs with Conscrypt out of the way.
     */
    @Test
    public void socketsKeepOnlyTheirSafeCipherSuites() throws Exception {
        Provider conscrypt = Security.getProvider("Conscrypt");
        // Removed before the SSLContext is created and reinserted first in the list in finally,
        // even when an assertion fails.
        Security.removeProvider("Conscrypt");
        try {
            // The provider is named explicitly, so the context comes from the JDK even if another
            // TLS provider ranks higher.
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            // Null arguments take the default key managers, trust managers and random source.
            context.init(null, null, null);
            SSLSocketFactory factory = new HsOpenSSLSocketFactory(new WeakSuitesFactory(context.getSocketFactory()))
                    .getOpenSSLSocketFactory();
            try (SSLSocket socket = (SSLSocket) factory.createSocket()) {
                // TLS_AES_128_GCM_SHA256 and the ECDHE AES-256-GCM suite stay; the RC4, 3DES, NULL
                // and anonymous suites go.
                assertArrayEquals(new String[] {"TLS_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"},
                        socket.getEnabledCipherSuites());
            }
        } finally {
            Security.insertProviderAt(conscrypt, 1);
        }
    }
}
