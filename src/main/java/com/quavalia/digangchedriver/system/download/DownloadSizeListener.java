package com.quavalia.digangchedriver.system.download;

/**
 * 下载进度Listener
 */
public interface DownloadSizeListener {
    /**
     * 获取已经下载的进度
     *
     * @param progress 进度
     */
    void onDownloadSize(int progress);
}
