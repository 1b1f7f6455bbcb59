// Stand-in for the Baidu TTS SDK: outcome of the licence check. The stand-in's check always
// refuses, so isSuccess() is always false.
package com.baidu.tts.answer.auth;

public class AuthInfo {
    private final String reason;

    public AuthInfo(String reason) {
        this.reason = reason;
    }

    public boolean isSuccess() {
        return false;
    }

    @Override
    public String toString() {
        return "AuthInfo refused: " + reason;
    }
}
