package com.quavalia.digangchedriver.system.util;

import android.net.Uri;

/**
 * 系统下载管理的常量
 */
public class DownloadConstants {

    /**
     * 系统下载记录的内容地址，下载进度变化时通知此地址的监听
     */
    public static final Uri downloadUri = Uri.parse("content://downloads/my_downloads");
}
