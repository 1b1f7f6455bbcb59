/*
 * Immutable result, built either by parse from a response body or directly by HttpHelper for
 * network, HTTP and download outcomes. The constructor is package-private, so code outside the
 * http package only reads status, info and data.
 */
package com.quavalia.digangchedriver.system.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 服务器返回的 {"status":…,"info":…,"data":…}。status 为 1 表示成功；
 * 请求没有得到服务器回答（网络故障等）时 status 为 STATUS_NETWORK_ERROR。
 * getData 为 data 的 JSON 文本（data 是字符串时原样给出），下载时为保存的 File。
 */
public class HttpResponse2 {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_NETWORK_ERROR = -1;

    private final int status;
    private final String info;
    private final Object data;

    HttpResponse2(int status, String info, Object data) {
        this.status = status;
        this.info = info;
        this.data = data;
    }

    /**
     * 解析服务器返回的文本；不是这种格式时为失败
     */
    static HttpResponse2 parse(String body) {
        JSONObject json;
        try {
            // A thrown RuntimeException and a null result both end as json null and a status 0
            // failure.
            json = JSON.parseObject(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) {
            return new HttpResponse2(0, "服务器返回的数据有误", null);
        }
        Object data = json.get("data");
        // Objects, arrays and numbers are turned back into JSON text, so data is a String or null:
        // {"a":1} becomes the text {"a":1}, 5 becomes "5", and a string such as abc stays abc.
        if (data != null && !(data instanceof String)) {
            data = JSON.toJSONString(data);
        }
        // getIntValue gives 0 when status is missing, so such a reply counts as failed.
        return new HttpResponse2(json.getIntValue("status"), json.getString("info"), data);
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public Object getData() {
        return data;
    }
}
