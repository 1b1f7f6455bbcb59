/*
 * Supplies TLS sockets for the https scheme of the token client. An SSLContext set up with the
 * platform's default key and trust managers creates the sockets. When a plain socket is layered to
 * TLS, the host name is checked against the certificate with the verifier set on this factory
 * before the socket is returned.
 */
package com.baidu.tts.tools;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

class TrustAllSocketFactory extends SSLSocketFactory {
    final TokenManager tokenManager;
    SSLContext sslContext;

    public TrustAllSocketFactory(TokenManager tokenmanager, KeyStore keystore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException{
        super(keystore);
        sslContext = SSLContext.getInstance("TLS");
        tokenManager = tokenmanager;
        // 使用系统默认的证书校验
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Unconnected socket from the same context, so it gets the same certificate checks.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException   {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // 校验证书中的主机名
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
