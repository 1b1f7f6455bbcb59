// Stand-in for the Hyphenate IM client SDK: the client's link to the stand-in IM server
// (form-encoded POSTs to http://im.standin.local/im/<call>, answered with the
// {"status","info","data"} envelope; the JVM proxy settings route it to the stand-in server).
package com.hyphenate.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class EMHttp {
    static final String BASE_URL = "http://im.standin.local/im/";
    static final int GENERAL_ERROR = 1;
    static final int NETWORK_ERROR = 2;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;

    private EMHttp() {
    }

    /**
     * Posts the name/value pairs to the call and returns the envelope's data. A refusal throws
     * with refusedCode and the server's info; an unreachable server throws NETWORK_ERROR.
     */
    static Object post(String call, int refusedCode, String... pairs) throws HyphenateException {
        JSONObject envelope;
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    form.append(form.length() == 0 ? "" : "&").append(pairs[i]).append('=')
                            .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + call).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            envelope = JSON.parseObject(text.toString("UTF-8"));
        } catch (IOException e) {
            throw new HyphenateException(NETWORK_ERROR, e.toString());
        } catch (RuntimeException e) {
            throw new HyphenateException(GENERAL_ERROR, "unreadable answer from the IM server: " + e);
        }
        if (envelope == null) {
            throw new HyphenateException(GENERAL_ERROR, "empty answer from the IM server");
        }
        if (envelope.getIntValue("status") != 1) {
            throw new HyphenateException(refusedCode, envelope.getString("info"));
        }
        return envelope.get("data");
    }
}
