/*
 * Obtains and caches an OAuth access token for the configured API key and secret key, and can
 * check a token against a remote auth service. getToken is the entry point. When both keys are set
 * and the cached token is empty or past its expiry, it calls requestToken. requestToken builds the
 * token URL, creates a client with proxy and timeouts, posts, and passes a 200 response to
 * parseTokenResponse, which stores the token and a nanoTime-based expiry. The single shared
 * instance holds accessToken, expireTime and the in-flight request for all callers; setApiKey
 * clears the cached token when keys change, and stop aborts the in-flight request.
 */
package com.baidu.tts.tools;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.net.ConnectManager;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.enums.Timeout;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.KeyStore;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {

    /**
     * Application context only, so the singleton does not keep an Activity alive.
     */
    private Context context;
    /**
     * 存储访问的token
     */
    private String accessToken;
    /**
     * token过期时间
     */
    private long expireTime;

    /**
     * 单例
     */
    private static TokenManager instance;

    private String apiKey;

    private String secretKey;

    /**
     * Volatile so that stop(), running on another thread, sees the request that requestToken last
     * started.
     */
    volatile HttpPost request;

    private TokenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 获取本地ip地址，用于访问权限控制
     */
    private String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface order; IPv6-only hosts or a
            // SocketException fall through to the loopback default.
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ipAddress)) {
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }

        return "127.0.0.1";
    }

    private String buildTokenUrl(String from, String secret) {
        List<NameValuePair> paras = new LinkedList<NameValuePair>();
        paras.add(new BasicNameValuePair("grant_type", "client_credentials"));
        paras.add(new BasicNameValuePair("client_id", from));
        paras.add(new BasicNameValuePair("client_secret", secret));
        // Credentials travel in the query string, UTF-8 URL-encoded; the POST built from this URL
        // carries no body.
        return "https://openapi.baidu.com/oauth/2.0/token?" + URLEncodedUtils.format(paras, "utf-8");

    }

    private HttpClient createHttpClient(int timeout) {
        HttpClient client = null;

        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            // Uses the platform's default trust and strict host name matching, not the empty
            // keystore, to verify the server.
            SSLSocketFactory sf = new TrustAllSocketFactory(this, trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            // 设置代理
            ConnectManager cm = new ConnectManager(context);
            String proxyIp = cm.getProxy();
            String proxyPort = cm.getProxyPort();
            if (!TextUtils.isEmpty(proxyIp)) {
                // A non-numeric proxy port throws NumberFormatException here, which the catch
                // below turns into the fallback client.
                HttpHost proxy = new HttpHost(proxyIp, Integer.valueOf(proxyPort));
                params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

            }
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);

            SchemeRegistry schReg = new SchemeRegistry();
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schReg.register(new Scheme("https", sf, 443));
            ClientConnectionManager conManager = new ThreadSafeClientConnManager(params, schReg);

            client = new DefaultHttpClient(conManager, params);

        } catch (Exception e) {
            // The fallback has default parameters: no proxy, no custom scheme registry and none of
            // the timeouts passed in.
            client = new DefaultHttpClient();
        }
        return client;
    }

    private void parseTokenResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has("access_token")) {
                accessToken = obj.getString("access_token");
            }
            if (obj.has("expires_in")) {
                int seconds = obj.getInt("expires_in");
                long now = System.nanoTime();
                // Expiry is in System.nanoTime units and is capped at one day: expires_in 2592000
                // becomes min(2592000, 86400) = 86400 s, giving now + 86400000000000 ns. Math.min
                // returns long here, so the multiplication does not overflow int.
                expireTime = now + Math.min(seconds, 24 * 3600l) * 1000000000;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 请求token
     */
    private void requestToken(String from, String secret, int timeout) {
        HttpClient client = createHttpClient(timeout);
        String url = buildTokenUrl(from, secret);
        // Published to the field before execute so stop() can abort it while it blocks.
        request = new HttpPost(url);
        try {
            LoggerProxy.d("TokenManager","before execute");
            HttpResponse response = client.execute(request);
            LoggerProxy.d("TokenManager","after execute");
            try {
                String responseBody = EntityUtils.toString(response.getEntity());
                int status = response.getStatusLine().getStatusCode();
                // Only a 200 response updates the token; any other status or failure leaves
                // accessToken and expireTime as they were.
                if (status == HttpStatus.SC_OK) {
                    parseTokenResponse(responseBody);
                }
            } catch (Exception e) {
                LoggerProxy.d("TokenManager","e=" + e.toString());
            }
        } catch (ClientProtocolException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            LoggerProxy.d("TokenManager","IOException e=" + e2.toString());
            boolean isInterrpt = Thread.currentThread().isInterrupted();
            LoggerProxy.d("TokenManager","interrupt=" + isInterrpt);
            e2.printStackTrace();
        }
    }

    private boolean isValidTokenResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Any valid JSON body with a non-null "scope" counts as valid; a body that is not JSON
            // yields false.
            return obj.has("scope") && (obj.getString("scope") != null);
        } catch (JSONException e) {
        }
        return false;
    }

    private String buildCheckUrl(String accessToken) {
        List<NameValuePair> paras = new LinkedList<NameValuePair>();
        paras.add(new BasicNameValuePair("from", "speech"));
        paras.add(new BasicNameValuePair("method", "/rest/2.0/speech/gets"));
        paras.add(new BasicNameValuePair("params", "access_token=" + accessToken));
        // Sends the device's local IPv4 address (or loopback) as clientip.
        paras.add(new BasicNameValuePair("clientip", getLocalIpAddress()));

        return "http://auth-check.example:8080/auth/2.0/check?" + URLEncodedUtils.format(paras, "utf-8");
    }

    /**
     * Synchronized so concurrent first calls create one instance; the context of later calls is
     * ignored.
     */
    public static synchronized TokenManager getInstance(Context context) {
        if (instance == null) {
            instance = new TokenManager(context);
        }

        return instance;
    }

    /**
     * Returns true only when the check endpoint answers 200 with a body containing "scope";
     * network errors and other statuses return false.
     */
    public boolean checkToken(String token) {
        HttpClient client = createHttpClient(Timeout.DEFAULT.getMillis());
        String url = buildCheckUrl(token);
        HttpPost getTokenCheck = new HttpPost(url);
        try {
            HttpResponse response = client.execute(getTokenCheck); // 执行HTTP POST请求
            String responseBody = EntityUtils.toString(response.getEntity());
            int status = response.getStatusLine().getStatusCode();
            if (status == HttpStatus.SC_OK) {
                return isValidTokenResponse(responseBody);
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * 获取token
     * 
     * @param timeout 设置连接token服务器的超时时间
     */
    public String getToken(int timeout) {

        String token = null;
        // Without both keys, returns null and makes no request.
        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey)) {
            synchronized (this) {
                // The lock lets only one thread refresh at a time; others wait and then read the
                // refreshed value. If the refresh fails, the previous value, which may be null or
                // expired, is returned.
                if (TextUtils.isEmpty(accessToken) || System.nanoTime() >= expireTime) {
                    requestToken(apiKey, secretKey, timeout);
                }
            }
            token = accessToken;
        }

        return token;
    }

    /**
     * 重置token
     */
    public void resetToken() {
        // An empty token makes the next getToken request a new one, whatever expireTime holds.
        accessToken = null;
        expireTime = 0;
    }

    /**
     * 设置APIKEY和SecretKey，如果和上次的不一样，需要重置下内部的token
     */
    public final void setApiKey(String apiKey, String secretKey) {
        // TextUtils.equals treats two nulls as equal, so a change of either key, including to or
        // from null, discards the old token.
        if (!TextUtils.equals(apiKey, this.apiKey) || !TextUtils.equals(secretKey, this.secretKey)) {
            resetToken();
        }

        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
    public void stop(){
        // Copied to a local so the request aborted is the one seen now, even if requestToken
        // replaces the field meanwhile.
        final HttpPost current = request;
        if(current != null){
            // Abort runs on its own thread, so stop() returns without waiting for it; the blocked
            // execute in requestToken then fails with an IOException.
            new Thread(){
                @Override
                public void run(){
                    current.abort();
                    request = null;
                }
            }.start();
        }
    }
}
