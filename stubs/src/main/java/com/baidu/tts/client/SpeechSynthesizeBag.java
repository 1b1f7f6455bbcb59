// Stand-in for the Baidu TTS SDK: one text of a batch to speak.
package com.baidu.tts.client;

public class SpeechSynthesizeBag {
}
