/*
 * Process-wide singleton around the system DownloadManager. download enqueues one request and
 * records its id, and getBytesAndStatus queries that same id; DownloadChangeObserver calls it on
 * every change. Only the latest id is kept, so a second download replaces the one being tracked.
 */
package com.quavalia.digangchedriver.system.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

/**
 * 系统 DownloadManager 的封装：下载文件到外部存储的指定目录，查询下载进度
 */
public class DownloadManagerUtil {

    private static DownloadManagerUtil instance;

    private Context context;

    /**
     * 最近一次下载的编号，-1 表示还没有下载
     */
    long downloadId = -1;

    private DownloadManagerUtil() {
    }

    public static synchronized DownloadManagerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerUtil();
        }
        // The application context is stored on every call, so the singleton never holds an
        // Activity; the latest caller's context replaces the previous one.
        instance.context = context.getApplicationContext();
        return instance;
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 下载 url 到外部存储的 dirName/fileName
     *
     * @param wifiOnly 是否只在 WIFI 下下载
     * @return 下载编号
     */
    public long download(String url, String dirName, String fileName, String title, String description, boolean wifiOnly) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        // An existing directory is fine; the result of mkdirs is not checked.
        dir.mkdirs();
        request.setDestinationUri(Uri.fromFile(new File(dir, fileName)));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows during the download and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (wifiOnly) {
            // Without this restriction the request may use any network type.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        // enqueue returns at once and the file downloads in the background; from here on, only
        // this id is tracked.
        downloadId = getDownloadManager().enqueue(request);
        return downloadId;
    }

    /**
     * 监听下载进度，进度通过 handler 发出
     */
    public DownloadChangeObserver setDownloadChangeObserver(Handler handler) {
        return new DownloadChangeObserver(handler, this);
    }

    /**
     * 最近一次下载的 {已下载字节, 总字节, 状态}；没有下载时返回 null
     */
    long[] getBytesAndStatus() {
        if (downloadId == -1) {
            return null;
        }
        Cursor cursor = getDownloadManager().query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The order is fixed as 0 downloaded, 1 total and 2 status, exactly as
            // DownloadChangeObserver indexes them.
            return new long[]{
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))};
        } finally {
            // The finally block closes the cursor on every path, including the empty-row return
            // above.
            cursor.close();
        }
    }
}
