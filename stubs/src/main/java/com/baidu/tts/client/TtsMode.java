// Stand-in for the Baidu TTS SDK: synthesis mode (MIX = online with offline fallback).
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
