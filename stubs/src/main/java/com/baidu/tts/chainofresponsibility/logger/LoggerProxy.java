// Stand-in for the Baidu TTS SDK: its debug logger.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    private LoggerProxy() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
