/*
 * Subclasses implement onUIResponseProgress; HttpHelper calls the package-private
 * onResponseProgress from its download thread, and each call is posted as one Runnable to a
 * main-looper Handler made when the callback is constructed.
 */
package com.quavalia.digangchedriver.system.http;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度：onResponseProgress 可在任意线程调用，onUIResponseProgress 在主线程收到进度
 */
public abstract class ProgressResponseCallback {

    /**
     * Bound to the main looper explicitly, so the callback may be constructed on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesRead, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
