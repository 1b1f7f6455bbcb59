package com.quavalia.digangchedriver.system.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步载入媒体库缩略图。lock 时暂停载入，unlock 后只载入 setLoadLimit 给出的位置范围；
 * 载入过的（包括没有缩略图的）按 id 缓存，不再重复载入。
 */
public class ThumbnailLoader {

    private final Bitmap defaultBitmap;
    private final ContentResolver resolver;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
    private final HashSet<Integer> loading = new HashSet<Integer>();
    private final Object lockObject = new Object();
    private boolean locked = false;
    private volatile int firstLoad = 0;
    private volatile int lastLoad = Integer.MAX_VALUE;

    public ThumbnailLoader(int threadCount, int defaultDrawable, Context context) {
        this.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), defaultDrawable);
        this.resolver = context.getContentResolver();
        this.executor = Executors.newFixedThreadPool(threadCount);
    }

    /**
     * 有缓存时返回缓存的图，否则排队载入并先返回默认图
     */
    public Bitmap loadImageBitmap(final int position, final int photoId, final ImageLoadCallback callback) {
        synchronized (cache) {
            if (cache.containsKey(photoId)) {
                Bitmap bitmap = cache.get(photoId);
                return bitmap != null ? bitmap : defaultBitmap;
            }
            if (!loading.add(photoId)) {
                return defaultBitmap;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                waitForUnlock();
                if (position < firstLoad || position > lastLoad) {
                    synchronized (cache) {
                        loading.remove(photoId);
                    }
                    return;
                }
                final Bitmap bitmap = loadThumbnail(photoId);
                synchronized (cache) {
                    cache.put(photoId, bitmap);
                    loading.remove(photoId);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.imageLoaded(position, bitmap, photoId);
                    }
                });
            }
        });
        return defaultBitmap;
    }

    private Bitmap loadThumbnail(int photoId) {
        try {
            return MediaStore.Images.Thumbnails.getThumbnail(resolver, photoId,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Exception e) {
            LogUtil.logErrorMessage("ThumbnailLoader===========>" + e.getMessage());
            return null;
        }
    }

    private void waitForUnlock() {
        synchronized (lockObject) {
            while (locked) {
                try {
                    lockObject.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void lock() {
        synchronized (lockObject) {
            locked = true;
        }
    }

    public void unlock() {
        synchronized (lockObject) {
            locked = false;
            lockObject.notifyAll();
        }
    }

    public void setLoadLimit(int first, int last) {
        if (first > last) {
            return;
        }
        firstLoad = first;
        lastLoad = last;
    }
}
