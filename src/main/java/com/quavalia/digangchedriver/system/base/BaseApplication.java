/*
 * Starts the app's process-wide services and keeps global state in static fields that activities,
 * fragments and listeners read. The device fields (Meizu Flyme, MIUI and handset info) are filled
 * when the class loads, before onCreate runs. onCreate first calls initComponents, which sets
 * appContext and then sets up image loading, files, shared preferences, push, the chat client and
 * its listeners, sharing and text-to-speech. After that it creates the local database.
 * ConnectionListener keeps connected in step with the chat connection.
 */
package com.quavalia.digangchedriver.system.base;

import android.app.Application;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.tts.answer.auth.AuthInfo;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.order.model.OrderInfo;
import com.quavalia.digangchedriver.system.chat.ChatMessageListener;
import com.quavalia.digangchedriver.system.chat.EmClientManager;
import com.quavalia.digangchedriver.system.chat.MessageManager;
import com.quavalia.digangchedriver.system.db.DataBaseManager;
import com.quavalia.digangchedriver.system.model.DriverHelper;
import com.quavalia.digangchedriver.system.jpush.util.JPushHelper;
import com.quavalia.digangchedriver.system.speech.SpeechUtil;
import com.quavalia.digangchedriver.system.util.ApkInstaller;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.util.ImageLoaderManager;
import com.quavalia.digangchedriver.system.util.LogUtil;
import com.quavalia.digangchedriver.system.util.SharedPrefUtil;

public class BaseApplication extends Application {

	public static Context appContext;
	public static SharedPrefUtil spUtil;
	public static ImageLoaderManager imageLoaderManager;
	public static DriverHelper driverHelper = null;
	public static OrderInfo currentOrder;

	public static AuthInfo ttsAuthInfo;

	public static boolean isMeizuFlyme = ApkInstaller.isMeizuFlymeOS();
	public static boolean isMiui = ApkInstaller.isMIUI();
	/**
	 * Index 1 is parsed as an integer API level by setStatusBarPadding in the base activities, so
	 * it must hold digits on Meizu Flyme devices.
	 */
	public static String[] handSetInfo = ApkInstaller.getHandSetInfo();
	public static ServiceInfo serviceInfo = null;

	/**
	 * BaseActivity, BaseAppCompatActivity and BaseFragment read this flag to decide whether
	 * afterInit runs.
	 */
	public static boolean extraInitEnabled = true;
	/**
	 * Starts false; ConnectionListener sets it on the chat client's connect and disconnect
	 * callbacks.
	 */
	public static boolean connected = false;
	public static boolean chatLoggedIn = false;
	public static ChatMessageListener messageListener;

	private void initComponents() {
		LogUtil.closeLog();
		// Set first so the rest of the app can reach a context through this field; the image
		// loader below is initialized with it.
		appContext = getApplicationContext();
		ImageLoaderManager.getInstance().initImageLoader(this);
		FileUtil.createFile(this);
		// Mode 0 equals Context.MODE_PRIVATE.
		spUtil = SharedPrefUtil.getSpUtil(getString(R.string.sharedPreferencesName), 0);
		JPushHelper.initJPush(this, false);
		JPushHelper.setPushDefNotification(this, R.layout.layout_jpush_image_big);
		imageLoaderManager = ImageLoaderManager.getInstance();
		imageLoaderManager.initImageLoader(appContext);
		EmClientManager.getInstance().initPre(getApplicationContext());
		EmClientManager.getInstance().init(getApplicationContext());
		initChat();
		ShareSDK.initSDK(this);
		ShareSDK.closeDebug();

		SpeechUtil.getSpeechUtil().copyFromAssetsToSdcard(getApplicationContext());
		// Baidu TTS credentials: API key, secret key, app id
		ttsAuthInfo = SpeechUtil.getSpeechUtil().startTTS(
				"YOUR_TTS_API_KEY",
				"YOUR_TTS_SECRET_KEY",
				"YOUR_TTS_APP_ID");

	}

	/**
	 * 配置IM
	 */
	private void initChat() {
		// The listener gets this application instance and updates the static connected flag.
		EmClientManager.getInstance().addConnectionListener(new ConnectionListener(this));
		messageListener = new ChatMessageListener();
		MessageManager.getInstance().addMessageListener(messageListener);
	}

	private void initDatabase() {
		DataBaseManager.createDataBase("dataBase_di_gang_che_driver");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initComponents();
		initDatabase();
	}
}
