package com.quavalia.digangchedriver.system.util;

import android.graphics.Bitmap;

/**
 * ThumbnailLoader 在主线程交回一张缩略图：index 是请求时的位置，tag 是图片的媒体库 id
 */
public interface ImageLoadCallback {
    void imageLoaded(int index, Bitmap bitmap, int tag);
}
