/*
 * Wraps one static OkHttpClient shared by every helper; each HttpHelper carries only the Context
 * used as the request tag. Form posts, multipart uploads and downloads follow the same path: call
 * before, create the Call, enqueue it, and turn the outcome into an HttpResponse2 through parse,
 * networkError or httpError. deliver is the single exit: it drops results of canceled calls, then
 * either calls response on the OkHttp thread or posts it to the main looper, checking cancellation
 * again there.
 */
package com.quavalia.digangchedriver.system.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavalia.digangchedriver.system.util.LogUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * 网络请求（OkHttp）。每个 Context 发出的请求以该 Context 为标记，stop 取消它的全部请求。
 * sendPostRequest、上传和下载在主线程回调 response；postAsyn 在 OkHttp 的线程回调。
 * 两种方式都在发出请求前于调用线程回调 before。被取消的请求不再回调。
 */
public class HttpHelper {

    /**
     * One client for all helpers, so requests from every Context share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Media type given to every uploaded file part.
     */
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private final Context context;

    private HttpHelper(Context context) {
        this.context = context;
    }

    /**
     * Makes a new helper each call; because calls are tagged with the Context itself, stop on any
     * helper built from the same Context cancels requests sent through the others.
     */
    public static HttpHelper getHttpUtils(Context context) {
        return new HttpHelper(context);
    }

    /**
     * 表单 POST，主线程回调
     */
    public Call sendPostRequest(String url, Map<String, String> params, HttpCallback callback) {
        return enqueue(post(url, formBody(params)), callback, true);
    }

    /**
     * 表单 POST，在 OkHttp 的线程回调；params 可为 null
     */
    public Call postAsyn(String url, Map<String, String> params, HttpCallback callback) {
        // With params null, formBody adds no fields and an empty form is posted.
        return enqueue(post(url, formBody(params)), callback, false);
    }

    /**
     * 多文件上传：files[i] 放在表单项 names[i] 之下，params 为其余表单项；主线程回调
     */
    public Call upFiles(String url, String[] names, File[] files, Map<String, String> params, HttpCallback callback) {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), value(entry.getValue()));
            }
        }
        // Loops over files.length, so names needs at least as many entries; e.g. names {pic1,
        // pic2} with files {a.jpg, b.jpg} sends part pic1 as file a.jpg and pic2 as b.jpg, each
        // read from disk while the request is written.
        for (int i = 0; i < files.length; i++) {
            builder.addFormDataPart(names[i], files[i].getName(), RequestBody.create(STREAM, files[i]));
        }
        return enqueue(post(url, builder.build()), callback, true);
    }

    /**
     * Same request and callbacks as upFiles under a second name.
     */
    public Call uploadFiles(String url, String[] names, File[] files, Map<String, String> params, HttpCallback callback) {
        return upFiles(url, names, files, params, callback);
    }

    /**
     * 下载 url 到 savePath，进度交给 progress，完成后 response 的 data 为保存的 File；主线程回调
     */
    public Call downLoadFile(final ProgressResponseCallback progress, String url, final String savePath,
                             final HttpCallback callback) {
        // A GET with the same Context tag as the posts, so stop cancels downloads too.
        Request request = new Request.Builder().url(url).tag(context).build();
        // Runs before the Call exists, so before fires even when the request fails right away.
        callback.before();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(call, callback, networkError(e), true);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // On a non-2xx code the body is closed unread, no file is written, and the
                // callback gets httpError.
                if (!response.isSuccessful()) {
                    response.body().close();
                    deliver(call, callback, httpError(response), true);
                    return;
                }
                File file = new File(savePath);
                // mkdirs creates any missing parent folders; its result is not checked.
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // contentLength is -1 when the server sends no length, so progress can report a
                // total of -1.
                long total = response.body().contentLength();
                long read = 0;
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    // One progress post per read, so a 20000-byte body yields at least three, e.g.
                    // 8192, 16384 and 20000 when each read fills the buffer.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (progress != null) {
                            progress.onResponseProgress(read, total, false);
                        }
                    }
                } catch (IOException e) {
                    deliver(call, callback, networkError(e), true);
                    return;
                } finally {
                    // Runs on every path, including the early return from the catch.
                    out.close();
                    in.close();
                }
                // Posted to the main looper before deliver posts the result, so the UI sees
                // done=true before response.
                if (progress != null) {
                    progress.onResponseProgress(read, total, true);
                }
                // Here data is the saved File, not JSON text.
                deliver(call, callback, new HttpResponse2(HttpResponse2.STATUS_SUCCESS, "下载完成", file), true);
            }
        });
        return call;
    }

    /**
     * 取消这个 Context 发出的全部请求
     */
    public void stop() {
        // Cancels queued and running calls with this tag on the shared client; deliver then
        // suppresses their callbacks.
        client.cancel(context);
    }

    private Request post(String url, RequestBody body) {
        return new Request.Builder().url(url).post(body).tag(context).build();
    }

    private static RequestBody formBody(Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), value(entry.getValue()));
            }
        }
        return builder.build();
    }

    private static String value(String value) {
        // A null map value is sent as an empty field, e.g. {name=null} posts name= with no text.
        return value == null ? "" : value;
    }

    private static Call enqueue(Request request, final HttpCallback callback, final boolean onMainThread) {
        callback.before();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(call, callback, networkError(e), onMainThread);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                HttpResponse2 result;
                // Only 2xx bodies are parsed; string() reads the whole body into memory and closes
                // it.
                if (response.isSuccessful()) {
                    result = HttpResponse2.parse(response.body().string());
                } else {
                    // Closing the unread body releases its connection.
                    response.body().close();
                    result = httpError(response);
                }
                deliver(call, callback, result, onMainThread);
            }
        });
        return call;
    }

    private static HttpResponse2 networkError(IOException e) {
        LogUtil.logErrorMessage("HttpHelper " + e);
        return new HttpResponse2(HttpResponse2.STATUS_NETWORK_ERROR, "网络连接失败，请检查网络后重试", null);
    }

    private static HttpResponse2 httpError(Response response) {
        // Status 0 is shared with parse failures, so callers cannot tell them apart by status; the
        // HTTP code appears only in info, e.g. a 503 gives a message containing 503.
        return new HttpResponse2(0, "服务器繁忙（" + response.code() + "），请稍后重试", null);
    }

    private static void deliver(final Call call, final HttpCallback callback, final HttpResponse2 result,
                                boolean onMainThread) {
        // First cancellation check, on the OkHttp thread, before any posting.
        if (call.isCanceled()) {
            return;
        }
        if (!onMainThread) {
            callback.response(result);
            return;
        }
        // A new main-looper Handler for each delivery; the call is checked again there because
        // stop may run between posting and running.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.response(result);
                }
            }
        });
    }
}
