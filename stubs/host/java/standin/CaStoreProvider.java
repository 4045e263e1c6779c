package standin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device CA store: a security provider whose KeyStore "AndroidCAStore" holds the
 * CA certificates that the run gives it, read-only, loadable with load(null, null). A run installs
 * it with Security.insertProviderAt and removes it by NAME.
 */
public class CaStoreProvider extends Provider {
    public static final String NAME = "StandinCaStore";

    public CaStoreProvider(Certificate... caCertificates) {
        super(NAME, "1.0", "device CA store stand-in");
        Map<String, Certificate> certificates = new LinkedHashMap<>();
        for (int i = 0; i < caCertificates.length; i++) {
            // Aliases here are "ca:" plus the index, unlike Android's AndroidCAStore, whose
            // aliases start with "system:" or "user:".
            certificates.put("ca:" + i, caCertificates[i]);
        }
        putService(new Service(this, "KeyStore", "AndroidCAStore", CaStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new CaStore(certificates);
            }
        });
    }

    private static class CaStore extends KeyStoreSpi {
        private final Map<String, Certificate> mCertificates;

        CaStore(Map<String, Certificate> certificates) {
            mCertificates = certificates;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(mCertificates.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return mCertificates.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return mCertificates.size();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return mCertificates.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return mCertificates.get(alias);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Certificate> entry : mCertificates.entrySet()) {
                if (entry.getValue().equals(cert)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Every held alias gets the fixed epoch date here, while Android's store reports the
            // certificate file's modification time.
            return mCertificates.containsKey(alias) ? new Date(0) : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        /**
         * Adding or deleting an entry always throws here, whereas Android's store installs or
         * removes a user CA certificate.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException();
        }
    }
}
