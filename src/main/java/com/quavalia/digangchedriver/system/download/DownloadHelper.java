/*
 * Immutable holder of a target File, fixed at construction and returned by getSaveFile; nothing
 * here downloads, creates or checks the file.
 */
package com.quavalia.digangchedriver.system.download;

import java.io.File;

/**
 * 下载任务的保存位置
 */
public class DownloadHelper {

    private final File saveFile;

    public DownloadHelper(File saveFile) {
        this.saveFile = saveFile;
    }

    /**
     * 下载完成后文件所在的位置
     */
    public File getSaveFile() {
        return saveFile;
    }
}
