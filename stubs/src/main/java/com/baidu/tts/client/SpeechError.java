// Stand-in for the Baidu TTS SDK: an error reported to a SpeechSynthesizerListener.
package com.baidu.tts.client;

public class SpeechError {
}
