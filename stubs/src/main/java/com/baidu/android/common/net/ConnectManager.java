// Stand-in for the Baidu common networking helper: the HTTP proxy the device is set to use, read
// from the JVM's http.proxyHost / http.proxyPort settings (empty when none).
package com.baidu.android.common.net;

import android.content.Context;

public class ConnectManager {
    private final String proxy;
    private final String proxyPort;

    public ConnectManager(Context context) {
        proxy = System.getProperty("http.proxyHost", "");
        proxyPort = System.getProperty("http.proxyPort", "80");
    }

    public String getProxy() {
        return proxy;
    }

    public String getProxyPort() {
        return proxyPort;
    }
}
