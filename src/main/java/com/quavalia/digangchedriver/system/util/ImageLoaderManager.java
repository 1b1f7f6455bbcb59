package com.quavalia.digangchedriver.system.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 基于 Universal Image Loader 的图片加载：网络、SD 卡、drawable 资源
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * loadingRes 为加载中的图，failRes 为地址为空或加载失败时的图
     */
    public DisplayImageOptions getDisplayImageOptions(int loadingRes, int failRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 同步加载，会阻塞调用线程
     */
    public Bitmap loadImageSync(String uri, ImageSize size, DisplayImageOptions options) {
        return ImageLoader.getInstance().loadImageSync(uri, size, options);
    }

    public void displayFromNet(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public void displayFromSDCard(String path, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView, options);
    }

    public void displayFromDrawable(int resId, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, options);
    }
}
