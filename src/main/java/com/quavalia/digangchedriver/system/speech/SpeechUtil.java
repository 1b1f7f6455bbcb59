/*
 * A lazily created singleton that wraps the com.baidu.tts SpeechSynthesizer.
 * copyFromAssetsToSdcard must run first: it sets mContext and the static model and license paths,
 * and copies the asset files into the app cache directory. startTTS then takes the SDK instance,
 * sets the context, keys and model files, authorises and initialises in MIX mode. Nearly every
 * other public method just forwards to mSpeechSynthesizer and throws NullPointerException if
 * called before getSpeechSynthesizer or startTTS has set it.
 */
package com.quavalia.digangchedriver.system.speech;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SpeechUtil {

	/**
	 * Created on the first getSpeechUtil call and reused after that.
	 */
	private static SpeechUtil mInstance;
	/**
	 * Null until getSpeechSynthesizer or startTTS runs; every forwarding method dereferences it.
	 */
	private SpeechSynthesizer mSpeechSynthesizer;
	/**
	 * Set by copyFromAssetsToSdcard or setContext; copyAssetToFile needs it to reach a class
	 * loader, and startTTS passes it to the SDK.
	 */
	private Context mContext;

	/**
	 * These aliases of SDK parameter keys are for callers of setParam; paramVolumeAlt holds the
	 * same key as paramVolume.
	 */
	public static final String paramVolume = SpeechSynthesizer.PARAM_VOLUME;
	public static final String paramSpeed = SpeechSynthesizer.PARAM_SPEED;
	public static final String paramPitch = SpeechSynthesizer.PARAM_PITCH;

	public static final String paramVolumeAlt = SpeechSynthesizer.PARAM_VOLUME;
	public static final String paramMixMode = SpeechSynthesizer.PARAM_MIX_MODE;
	public static final String paramAudioEncode = SpeechSynthesizer.PARAM_AUDIO_ENCODE;
	public static final String paramAudioRate = SpeechSynthesizer.PARAM_AUDIO_RATE;
	public static final String paramVocoderOptimLevel = SpeechSynthesizer.PARAM_VOCODER_OPTIM_LEVEL;
	/**
	 * Stays empty, and the four path fields stay null, until copyFromAssetsToSdcard fills them in.
	 */
	public static String appCachePath = "";
	public static String textModelPath;// 模型路径
	public static String speechFemalePath;// 模型路径
	public static String speechMalePath;// 模型路径
	public static String licensePath;// 证书路径

	private SpeechUtil() {

	}

	/**
	 * Copies a classpath resource at "assets/<name>" to outFilePath in 1024-byte chunks.
	 */
	private void copyAssetToFile(boolean isCover, String assetFilename,
			String outFilePath) {
		InputStream is = null;
		FileOutputStream fos = null;
		File file = new File(outFilePath);
		// With isCover false, a file that already exists is left as it is, so an existing file is
		// never refreshed.
		if (isCover || (!isCover && !file.exists())) {
			try {
				String tmp = "assets" + File.separator + assetFilename;
				is = this.mContext.getClass().getClassLoader()
						.getResourceAsStream(tmp);
				file.createNewFile();
				fos = new FileOutputStream(outFilePath);
				byte[] buffer = new byte[1024];
				int size = 0;
				// read returns -1 at the end of the stream, which ends the loop; a read of 0 bytes
				// writes nothing and loops again.
				while ((size = is.read(buffer, 0, 1024)) >= 0) {
					fos.write(buffer, 0, size);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// 拷贝失败时删除不完整的文件，下次启动重新拷贝
				file.delete();
			} finally {
				// Each stream is closed in its own try, so a failure closing one still lets the
				// other close.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * When external storage is mounted, the path is the external root plus the app label, for
	 * example "<root>/X" for label X; otherwise it is the data directory plus the package name.
	 * The directory is created if it is missing.
	 */
	public static String getAppCachePath(Context ctx) {
		String path = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + getAppName(ctx);
		} else {
			path = Environment.getDataDirectory().getAbsolutePath()
					+ File.separator + getPackageName(ctx);
		}
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	/**
	 * Looks up this package's ApplicationInfo and returns its label from the PackageManager.
	 */
	public static String getAppName(Context ctx) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = ctx.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);

		return applicationName;
	}

	public static String getPackageName(Context ctx) {
		return ctx.getPackageName();
	}

	public static SpeechUtil getSpeechUtil() {
		if (mInstance == null) {
			mInstance = new SpeechUtil();
		}
		return mInstance;
	}

	public AuthInfo auth(TtsMode arg0) {
		return this.mSpeechSynthesizer.auth(arg0);
	}

	public int batchSpeak(List<SpeechSynthesizeBag> arg0) {
		return this.mSpeechSynthesizer.batchSpeak(arg0);
	}

	/**
	 * Seven files are copied without overwrite: two Chinese speech models, the text model, the
	 * license, and three English models.
	 */
	public void copyFromAssetsToSdcard(Context context) {
		this.mContext = context;

		appCachePath = getAppCachePath(context);
		textModelPath = appCachePath + File.separator + "bd_etts_text.dat";
		speechFemalePath = appCachePath + File.separator + "bd_etts_speech_female.dat";
		licensePath = appCachePath + File.separator + "temp_license";
		speechMalePath = appCachePath + File.separator + "bd_etts_speech_male.dat";

		// 初始化数据
		copyAssetToFile(false, "bd_etts_speech_female.dat", speechFemalePath);
		copyAssetToFile(false, "bd_etts_speech_male.dat", speechMalePath);
		copyAssetToFile(false, "bd_etts_text.dat", textModelPath);
		copyAssetToFile(false, "temp_license", licensePath);
		// English files are read from the "english/" asset subfolder but written flat into
		// appCachePath, next to the others.
		copyAssetToFile(false, englishDir + "bd_etts_speech_female_en.dat", appCachePath
				+ File.separator + "bd_etts_speech_female_en.dat");
		copyAssetToFile(false, englishDir + "bd_etts_speech_male_en.dat",
				appCachePath + File.separator + "bd_etts_speech_male_en.dat");
		copyAssetToFile(false, englishDir + "bd_etts_text_en.dat", appCachePath
				+ File.separator + "bd_etts_text_en.dat");
	}

	public int freeCustomResource() {
		return this.mSpeechSynthesizer.freeCustomResource();
	}

	/**
	 * Caches the SDK's own singleton so that later forwarding calls have a target.
	 */
	public SpeechSynthesizer getSpeechSynthesizer() {
		if (mSpeechSynthesizer == null) {
			mSpeechSynthesizer = SpeechSynthesizer.getInstance();
		}
		return mSpeechSynthesizer;
	}

	public int initTts(TtsMode arg0) {
		return this.mSpeechSynthesizer.initTts(arg0);
	}

	public String libVersion() {
		return this.mSpeechSynthesizer.libVersion();
	}

	public int loadCustomResource(String arg0) {
		return this.mSpeechSynthesizer.loadCustomResource(arg0);
	}

	public int loadEnglishModel(String arg0, String arg1) {
		return this.mSpeechSynthesizer.loadEnglishModel(arg0, arg1);
	}

	public int loadModel(String arg0, String arg1) {
		return this.mSpeechSynthesizer.loadModel(arg0, arg1);
	}

	public int pause() {
		return this.mSpeechSynthesizer.pause();
	}

	public int release() {
		return this.mSpeechSynthesizer.release();
	}

	public int resume() {
		return this.mSpeechSynthesizer.resume();
	}

	public int setApiKey(String apiKey, String secretKey) {
		return this.mSpeechSynthesizer.setApiKey(apiKey, secretKey);
	}

	public int setAppId(String arg0) {
		return this.mSpeechSynthesizer.setAppId(arg0);
	}

	public int setAudioStreamType(int arg0) {
		return this.mSpeechSynthesizer.setAudioStreamType(arg0);
	}

	/**
	 * Needs mSpeechSynthesizer to be set already, because it forwards the context to it.
	 */
	public void setContext(Context context) {
		this.mContext = context;
		this.mSpeechSynthesizer.setContext(context);
	}

	public int setParam(String arg0, String arg1) {
		return this.mSpeechSynthesizer.setParam(arg0, arg1);
	}

	public void setSpeechSynthesizerListener(SpeechSynthesizerListener arg0) {
		this.mSpeechSynthesizer.setSpeechSynthesizerListener(arg0);
	}

	public int speak(SpeechSynthesizeBag arg0) {
		return this.mSpeechSynthesizer.speak(arg0);
	}

	public int speak(String arg0) {
		return this.mSpeechSynthesizer.speak(arg0);
	}

	public int speak(String arg0, String arg1) {
		return this.mSpeechSynthesizer.speak(arg0, arg1);
	}

	public int speak(String arg0, String arg1, Bundle arg2) {
		return this.mSpeechSynthesizer.speak(arg0, arg1, arg2);
	}

	/**
	 * Only the female speech model and the Chinese text model are set here; the male and English
	 * files are copied but not loaded by this method.
	 */
	public AuthInfo startTTS(String apiKey, String secretKey, String appId) {
		mSpeechSynthesizer = getSpeechSynthesizer();
		mSpeechSynthesizer.setContext(mContext);
		mSpeechSynthesizer.setApiKey(apiKey, secretKey);
		mSpeechSynthesizer.setAppId(appId);
		mSpeechSynthesizer.setParam(
				SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, textModelPath);
		mSpeechSynthesizer.setParam(
				SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
				speechFemalePath);
		// 授权检测接口(只是通过AuthInfo进行检验授权是否成功。)
		AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
		// The return code of initTts is discarded; callers see only the AuthInfo from the auth
		// call.
		mSpeechSynthesizer.initTts(TtsMode.MIX);
		return authInfo;
	}

	public int stop() {
		return this.mSpeechSynthesizer.stop();
	}

	public int synthesize(SpeechSynthesizeBag arg0) {
		return this.mSpeechSynthesizer.synthesize(arg0);
	}

	public int synthesize(String arg0) {
		return this.mSpeechSynthesizer.synthesize(arg0);
	}

	public int synthesize(String arg0, String arg1) {
		return this.mSpeechSynthesizer.synthesize(arg0, arg1);
	}

	public int synthesize(String arg0, String arg1, Bundle arg2) {
		return this.mSpeechSynthesizer.synthesize(arg0, arg1, arg2);
	}

	/**
	 * Prefix for the asset subfolder that holds the English model files.
	 */
	public static final String englishDir = "english" + File.separator;
}
