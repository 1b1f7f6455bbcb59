/*
 * Callback object for the speech synthesizer library that stores the MyService it was built with.
 * It receives start, progress, finish and error events for synthesis and speech, each tagged with
 * an utterance id. Every callback body is empty, so none of these events changes any state.
 */
package com.quavalia.digangchedriver.service;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

class SpeechListener implements SpeechSynthesizerListener  {
	
	private MyService service;
	
	SpeechListener(MyService service){
		
		this.service = service;
	}

	@Override
	public void onError(String utteranceId, SpeechError error) {}

	@Override
	public void onSpeechFinish(String utteranceId) {
	
	}

	@Override
	public void onSpeechProgressChanged(String utteranceId, int progress) {
	
	}

	@Override
	public void onSpeechStart(String utteranceId) {}

	@Override
	public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {}

	@Override
	public void onSynthesizeFinish(String utteranceId) {}

	@Override
	public void onSynthesizeStart(String utteranceId) {}
}
