/*
 * Settings screen for push notices, a quiet-time switch, cache clearing, port binding and version
 * checks. initData restores both switch states from shared preferences and shows the driver's
 * saved port. initListener gives each control a small listener class that works through
 * package-visible members here. Port binding is a round trip: onActivityResult stores the chosen
 * Port and bindPort posts it. NewsSettingResponseCallback then forwards the reply to handler as
 * code 21, and NewsSettingHandler updates the port text and driverHelper.
 */
package com.quavalia.digangchedriver.news.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Call;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.news.view.SlideSwitch;
import com.quavalia.digangchedriver.system.base.BaseActivity;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpHelper;
import com.quavalia.digangchedriver.system.jpush.util.JPushHelper;
import com.quavalia.digangchedriver.system.bean.Port;
import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.DialogUtils;
import com.quavalia.digangchedriver.system.util.FileUtil;
import com.quavalia.digangchedriver.system.view.TitleView;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 新闻提醒设置
 */
public class NewsSettingActivity extends BaseActivity{

	private TitleView titleView;
	
	private ImageView backImage;
	
	private SlideSwitch pushSwitch;
	
	private Button clearDataButton;
	
	private TextView pushTimeText;
	
	private LinearLayout pushTimeLayout;
	
	private SlideSwitch pushTimeSwitch;
	
	private RelativeLayout portLayout;
	
	private RelativeLayout updateLayout;
	
	TextView portText;
	
	/**
	 * 是否开启推送功能
	 */
	boolean pushEnabled = true;
	
	private boolean pushTimeEnabled;
	
	/**
	 * Returned to the caller by NewsSettingDoneListener alongside pushEnabled.
	 */
	String userTag = "";
	
	int pushStartHour = 8;
	
	int pushEndHour = 23;
	
	Set<Integer>pushDays;
	
	/**
	 * Set in initData; NewsSettingDownloadConfirm deletes and downloads the update file in this
	 * directory.
	 */
	File cacheDir;
	
	/**
	 * Holds the Port picked in onActivityResult; NewsSettingHandler reads its name when the bind
	 * reply arrives, so a newer pick before that reply changes what is shown.
	 */
	Port portInfo;
	
	/**
	 * Created with the activity on the main thread, so port-bind replies sent here as code 21 are
	 * handled on that thread.
	 */
	Handler handler = new NewsSettingHandler(this);
	
	/**
	 * 提示新版本显示
	 * @param versionInfo void
	 */
	void showVersionUpdate(final VersionInfo versionInfo){
		// The dialog gets two listeners built with the same versionInfo;
		// NewsSettingDownloadConfirm is the one that starts the download.
		DialogUtils.showUpdateDialog(this, "当前新版本为"+versionInfo.getCodename(), versionInfo.getDescribe(),
				new NewsSettingDownloadConfirm(this, versionInfo), 
				new NewsSettingVcodeSaveListener(this, versionInfo));
	}
	
	/**
	 * 更新接收状态
	 * @param status void
	 */
	void changePushStatus(String status){
		//上传的用户名
		HashMap<String, String> uploadParams = new HashMap<String, String>();
		// The caller must ensure BaseApplication.driverHelper is set, because the user name is
		// read from it directly.
		uploadParams.put("username", BaseApplication.driverHelper.getUsername());
		//状态
		uploadParams.put("status", status);
		String url = "http://203.0.113.10/index.php/Mobile/Service/api?service=closesend";
		// Overwrites requestCall, so onDestroy cancels only the latest of this request and a port
		// bind.
		requestCall = HttpHelper.getHttpUtils(this).sendPostRequest(url,uploadParams, new OperationResultCallback(this)) ;
	}
	
	/**
	 * 注册极光推送标签
	 * @param tag void
	 */
	final void submitPushSetting(String tag){
		Set<String> set = new HashSet<String>();
		set.add(tag);
		JPushHelper.setTags(BaseApplication.appContext, set, new NewsSettingTagCallback(this));
	}
	
	private Call requestCall;
	
	/**
	 * 绑定选择的关口
	 */
	private void bindPort(){
		HashMap<String, String>uploadParams = new HashMap<String, String>();
		// Nothing is sent unless driverHelper exists and portInfo has a non-empty name, so such a
		// pick leaves the shown port unchanged.
		if(BaseApplication.driverHelper!=null&&portInfo!=null&&!TextUtils.isEmpty(portInfo.getPort_name())){
			uploadParams.put("username", BaseApplication.driverHelper.getUsername());
			uploadParams.put("port", portInfo.getPort_name());
			uploadParams.put("port_id", portInfo.getPort_id());
			String url = "http://203.0.113.10/index.php/Mobile/Service/api?service=portbind";
			requestCall = HttpHelper.getHttpUtils(this).postAsyn(url, uploadParams, 
					new NewsSettingResponseCallback(this));
		}
	}
	
	/**
	 * 显示当前的版本为最新版本
	 * void
	 */
	final void showLatestVersionDialog(){
		DialogUtils.showEnterDialog(this, "温馨提示", "当版本已是最新版本!", new NewsSettingDismissDialog(this));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_setting;
	}

	@Override
	protected void initView() {
		titleView = (TitleView) findViewById(R.id.news_setting_title_view);
		backImage = titleView.getImg_back();
		pushSwitch = (SlideSwitch) findViewById(R.id.news_setting_slide_switch);
		clearDataButton = (Button) findViewById(R.id.news_setting_btn_clear_data);
		pushTimeText = (TextView) findViewById(R.id.news_setting_txt_notDisturbTime);
		pushTimeLayout = (LinearLayout) findViewById(R.id.lLayout_not_disturb);
		pushTimeSwitch = (SlideSwitch) findViewById(R.id.news_setting_slide_switch_notDisturbTime);
		portLayout = (RelativeLayout) findViewById(R.id.setting_rLayout_port);
		portText = (TextView) findViewById(R.id.setting_txt_port);
		updateLayout = (RelativeLayout) findViewById(R.id.setting_rLayout_version);
	}

	@Override
	protected void initData() {
		titleView.setTitle(getString(R.string.news_setting_action_title));
		
		// Push defaults to on and the second switch to off when nothing is saved; that second flag
		// is read under sp_sound_enable_key.
		pushEnabled = BaseApplication.spUtil.getSPValue(getString(R.string.sp_push_enable_key), true);
		
		pushTimeEnabled = BaseApplication.spUtil.getSPValue(getString(R.string.sp_sound_enable_key), false);
		if(pushEnabled){
			pushSwitch.setState(true);
		}
		else{
			pushSwitch.setState(false);
		}
		
		if(pushTimeEnabled){
			pushTimeSwitch.setState(true);
		}
		else{
			pushTimeSwitch.setState(false);
		}
		
		// The port text keeps its layout value unless the driver already has a non-empty port.
		if(BaseApplication.driverHelper!=null&&!TextUtils.isEmpty(BaseApplication.driverHelper.getPort())){
			portText.setText(BaseApplication.driverHelper.getPort());
		}
		cacheDir = FileUtil.getAppCacheAbsoluteFile(this);
	}

	@Override
	protected void initListener() {
		backImage.setOnClickListener(new NewsSettingDoneListener(this));
		pushSwitch.setSlideListener(new NewsPushSwitchListener(this));
		pushTimeSwitch.setSlideListener(new NewsPushTimeSwitchListener(this));
		clearDataButton.setOnClickListener(new ClearDataClickListener(this));
		pushTimeLayout.setOnClickListener(new EmptyClickListener(this));
		portLayout.setOnClickListener(new PortSelectClickListener(this));
		updateLayout.setOnClickListener(new VersionCheckClickListener(this));
	}

	@Override
	protected View getContentView() {
		return findViewById(R.id.parent_layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//关口选择返回
		if(requestCode == 31){
			if(resultCode == RESULT_OK){
				if(data!=null){
					portInfo = (Port) data.getExtras().getSerializable(getString(R.string.data_transfer));
					if(portInfo!=null&&!TextUtils.isEmpty(portInfo.getPort_name())){
						bindPort();
					}
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(requestCall!=null){
			// Cancels the last stored request, which may be a pending port bind or push-status
			// change.
			requestCall.cancel();
		}
	}
}
