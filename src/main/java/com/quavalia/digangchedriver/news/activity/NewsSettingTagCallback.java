/*
 * JPush tag callback used by submitPushSetting in NewsSettingActivity to report the tag result in
 * a toast.
 */
package com.quavalia.digangchedriver.news.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.quavalia.digangchedriver.system.util.ToastUtil;

import java.util.Set;

class NewsSettingTagCallback implements TagAliasCallback{

	final NewsSettingActivity activity;
	
	NewsSettingTagCallback(NewsSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void gotResult(int code, String message, Set<String> tags) {
		// A code of 0 counts as success; any other code shows the message text that came with the
		// callback.
		if(code==0){
			ToastUtil.show(activity.getApplicationContext(), "推送标签设置成功!");
		}
		else{
			ToastUtil.show(activity.getApplicationContext(), message);
		}
	}
}
