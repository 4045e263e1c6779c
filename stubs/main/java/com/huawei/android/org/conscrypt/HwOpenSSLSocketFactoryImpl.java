package com.huawei.android.org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the platform's hooked socket factory: the factory it hands out makes each socket
 * through the delegate and passes it to onCreateSocket before returning it.
 */
public class HwOpenSSLSocketFactoryImpl {
    private final SSLSocketFactory mDelegate;

    public HwOpenSSLSocketFactoryImpl(SSLSocketFactory delegate) {
        mDelegate = delegate;
    }

    /**
     * Called for every socket made; subclasses adjust it here.
     */
    protected void onCreateSocket(Socket socket) {
    }

    public SSLSocketFactory getOpenSSLSocketFactory() {
        return new HookedFactory();
    }

    private Socket hook(Socket socket) {
        onCreateSocket(socket);
        return socket;
    }

    private class HookedFactory extends SSLSocketFactory {
        @Override
        public String[] getDefaultCipherSuites() {
            return mDelegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return mDelegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            return hook(mDelegate.createSocket());
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return hook(mDelegate.createSocket(socket, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return hook(mDelegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return hook(mDelegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return hook(mDelegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return hook(mDelegate.createSocket(address, port, localAddress, localPort));
        }
    }
}
