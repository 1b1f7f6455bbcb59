/*
 * ContentObserver whose onChange runs on the given handler's thread. Each change re-queries the
 * latest download through DownloadManagerUtil and turns the result into messages. It is created
 * only through setDownloadChangeObserver, and the caller must register it on the downloads Uri for
 * onChange to fire.
 */
package com.quavalia.digangchedriver.system.util;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 下载记录变化时查询进度并发给 handler：
 * what 3 进度（arg1 已下载，arg2 总大小，obj 状态），what 1 已下载大小（data "size"），what -1 下载失败
 */
public class DownloadChangeObserver extends ContentObserver {

    private final Handler handler;

    private final DownloadManagerUtil downloadManagerUtil;

    DownloadChangeObserver(Handler handler, DownloadManagerUtil downloadManagerUtil) {
        super(handler);
        this.handler = handler;
        this.downloadManagerUtil = downloadManagerUtil;
    }

    @Override
    public void onChange(boolean selfChange) {
        long[] progress = downloadManagerUtil.getBytesAndStatus();
        // Null means no download was started or no row was found, and then nothing is sent.
        if (progress == null) {
            return;
        }
        if (progress[2] == DownloadManager.STATUS_FAILED) {
            handler.sendEmptyMessage(-1);
            return;
        }
        // The total size is -1 until the size is known, so no progress is reported before that;
        // failure was already checked above, so it is still delivered.
        if (progress[1] <= 0) {
            return;
        }
        // For example, 512000 of 1024000 bytes while running gives what 3, arg1 512000, arg2
        // 1024000 and obj equal to STATUS_RUNNING, followed by what 1 with size 512000.
        Message progressMsg = handler.obtainMessage(3, (int) progress[0], (int) progress[1], Integer.valueOf((int) progress[2]));
        handler.sendMessage(progressMsg);
        Message sizeMsg = handler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putInt("size", (int) progress[0]);
        sizeMsg.setData(data);
        handler.sendMessage(sizeMsg);
    }
}
