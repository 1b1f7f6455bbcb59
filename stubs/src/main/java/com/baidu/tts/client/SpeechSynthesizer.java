// Stand-in for the Baidu TTS SDK: the speech synthesizer. It keeps its settings, but its licence
// check (auth) always refuses and initTts then fails, so nothing is ever synthesized or spoken:
// speak/synthesize answer ERROR_NOT_INITIALIZED.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String PARAM_VOCODER_OPTIM_LEVEL = "vocoder_optim_level";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    static final int SUCCESS = 0;
    static final int ERROR_NOT_AUTHORIZED = -1;
    static final int ERROR_NOT_INITIALIZED = -2;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<String, String>();
    private Context context;
    /**
     * The listener is kept but never called, whereas the Baidu synthesizer reports progress and
     * errors through it.
     */
    private SpeechSynthesizerListener listener;
    private String apiKey;
    private String secretKey;
    private String appId;
    private int audioStreamType;
    private boolean initialized;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * These setters only store their values and always return SUCCESS with no check; the context,
     * keys, app id, params and stream type are never read.
     */
    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return SUCCESS;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return SUCCESS;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return SUCCESS;
    }

    public int setAudioStreamType(int type) {
        audioStreamType = type;
        return SUCCESS;
    }

    // The licence check: always refused.
    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo("no licence for " + mode);
    }

    public int initTts(TtsMode mode) {
        initialized = auth(mode).isSuccess();
        return initialized ? SUCCESS : ERROR_NOT_AUTHORIZED;
    }

    public int loadModel(String textModelPath, String speechModelPath) {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int loadEnglishModel(String textModelPath, String speechModelPath) {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int loadCustomResource(String path) {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int freeCustomResource() {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    /**
     * A fixed string, not the library's version.
     */
    public String libVersion() {
        return "stand-in";
    }

    public int speak(String text) {
        return speak(text, null, null);
    }

    public int speak(String text, String utteranceId) {
        return speak(text, utteranceId, null);
    }

    /**
     * The text, utterance id and bundle are ignored, and initialized is not consulted.
     */
    public int speak(String text, String utteranceId, Bundle bundle) {
        return ERROR_NOT_INITIALIZED;
    }

    public int speak(SpeechSynthesizeBag bag) {
        return ERROR_NOT_INITIALIZED;
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        return ERROR_NOT_INITIALIZED;
    }

    public int synthesize(String text) {
        return synthesize(text, null, null);
    }

    public int synthesize(String text, String utteranceId) {
        return synthesize(text, utteranceId, null);
    }

    public int synthesize(String text, String utteranceId, Bundle bundle) {
        return ERROR_NOT_INITIALIZED;
    }

    public int synthesize(SpeechSynthesizeBag bag) {
        return ERROR_NOT_INITIALIZED;
    }

    public int pause() {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int resume() {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int stop() {
        return initialized ? SUCCESS : ERROR_NOT_INITIALIZED;
    }

    public int release() {
        initialized = false;
        return SUCCESS;
    }
}
