package standin;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Keys of the stand-in servers, made once with keytool: "server" (localhost, 127.0.0.1) serves
 * HTTPS, "other" is a self-signed certificate that nothing trusts.
 */
public final class StubTls {
    private static final char[] PASSWORD = "standin".toCharArray();

    private StubTls() {
    }

    private static KeyStore keys() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubTls.class.getResourceAsStream("stub-keys.p12")) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    public static X509Certificate certificate(String alias) throws Exception {
        return (X509Certificate) keys().getCertificate(alias);
    }

    /**
     * The servers' TLS context, holding the "server" key alone.
     */
    static SSLContext serverContext() throws Exception {
        KeyStore all = keys();
        KeyStore server = KeyStore.getInstance("PKCS12");
        server.load(null, null);
        server.setKeyEntry("server", all.getKey("server", PASSWORD), PASSWORD, all.getCertificateChain("server"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(server, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * A client socket factory that trusts the stand-in servers, as a device would trust the real
     * ones: a run hands it to HttpsURLConnection.setDefaultSSLSocketFactory.
     */
    public static SSLSocketFactory trustingSocketFactory() throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("server", certificate("server"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context.getSocketFactory();
    }
}
