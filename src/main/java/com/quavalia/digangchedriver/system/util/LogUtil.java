package com.quavalia.digangchedriver.system.util;

import android.util.Log;

/**
 * 日志工具，closeLog 之后不再输出
 */
public class LogUtil {

    private static final String TAG = "digangchedriver";
    private static boolean showLog = true;

    public static void closeLog() {
        showLog = false;
    }

    public static void logErrorMessage(String message) {
        if (showLog) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logDebugMessage(String message) {
        if (showLog) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
