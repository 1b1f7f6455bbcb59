// Stand-in for the Baidu TTS SDK: network timeouts.
package com.baidu.tts.enums;

public enum Timeout {
    DEFAULT(6000);

    private final int millis;

    Timeout(int millis) {
        this.millis = millis;
    }

    public int getMillis() {
        return millis;
    }
}
