/*
 * Wraps a delegate SSLSocketFactory in a HwOpenSSLSocketFactoryImpl subclass that prunes the
 * cipher suites enabled on each socket it creates. The wrapper is built in the constructor, and
 * callers obtain the usable factory through getOpenSSLSocketFactory. Pruning removes every enabled
 * suite whose upper-cased name contains RC4, DES, MD5, NULL or ANON.
 */
package com.huawei.numberidentity.external.separated;

import com.huawei.android.org.conscrypt.HwOpenSSLSocketFactoryImpl;
import com.huawei.numberidentity.util.HwLog;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HsOpenSSLSocketFactory {
    private HwOpenSSLSocketFactory mHwOpenSSLSocketFactory;

    private static class HwOpenSSLSocketFactory extends HwOpenSSLSocketFactoryImpl {
        HwOpenSSLSocketFactory(SSLSocketFactory delegate) {
            super(delegate);
        }

        /**
         * Hook override of HwOpenSSLSocketFactoryImpl. It applies the cipher filter to the socket
         * it is given.
         */
        protected void onCreateSocket(Socket socket) {
            setEnableSafeCipherSuites(socket);
        }

        private void setEnableSafeCipherSuites(Socket socket) {
            if (HwLog.HWFLOW) {
                HwLog.i("HsmOpenSSLSocketFactory", "enter setEnableSafeCipherSuites");
            }
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                String[] cipherSuites = sslSocket.getEnabledCipherSuites();
                // With no enabled suites there is nothing to filter, so the socket is left
                // unchanged.
                if (cipherSuites == null || cipherSuites.length == 0) {
                    HwLog.w("HsmOpenSSLSocketFactory", "Current enabled cipherSuites is invalid!");
                    return;
                }
                List<String> safeCipherSuites = new ArrayList(cipherSuites.length);
                for (String cipher : cipherSuites) {
                    // Upper-casing with Locale.ENGLISH makes the match case-insensitive and
                    // independent of the device locale. Matching is by substring, so any name
                    // containing DES is dropped, including names that contain 3DES.
                    if (!HsOpenSSLSocketFactory.stringContains(cipher.toUpperCase(Locale.ENGLISH), "RC4", "DES", "MD5", "NULL", "ANON")) {
                        safeCipherSuites.add(cipher);
                    }
                }
                // Replaces the enabled list with the kept suites. If every suite matched, an empty
                // array is set.
                sslSocket.setEnabledCipherSuites(safeCipherSuites.toArray(new String[safeCipherSuites.size()]));
                return;
            }
            // A socket that is not an SSLSocket is logged and returned unfiltered.
            HwLog.e("HsmOpenSSLSocketFactory", "socket is not instanceof SSLSocket");
        }
    }

    public HsOpenSSLSocketFactory(SSLSocketFactory delegate) {
        this.mHwOpenSSLSocketFactory = new HwOpenSSLSocketFactory(delegate);
    }

    public SSLSocketFactory getOpenSSLSocketFactory() {
        return this.mHwOpenSSLSocketFactory.getOpenSSLSocketFactory();
    }

    /**
     * Returns true on the first substring that str contains. It returns false when none match or
     * when substrs is empty.
     */
    private static boolean stringContains(String str, String... substrs) {
        for (String s : substrs) {
            if (str.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
