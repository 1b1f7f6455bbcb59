/*
 * Handler created by NewsSettingActivity that applies port-bind replies to the activity's views.
 */
package com.quavalia.digangchedriver.news.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class NewsSettingHandler extends Handler{

	final NewsSettingActivity activity;
	
	NewsSettingHandler(NewsSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		//关口绑定结果
		case 21:
			// Code 21 comes from NewsSettingResponseCallback, and a null obj is ignored. On
			// success the name from portInfo, the activity's latest pick, is shown, saved on
			// driverHelper and confirmed in a toast; otherwise a failure toast appears.
			if(msg.obj!=null){
				HttpResponse2 res = (HttpResponse2) msg.obj;
				if(res.isSuccess()){
					activity.portText.setText(activity.portInfo.getPort_name());
					BaseApplication.driverHelper.setPort(activity.portInfo.getPort_name());
					ToastUtil.show(activity, "关口设置成功！");
				}
				else{
					ToastUtil.show(activity, "关口设置失败！");
				}
			}
			break;

		default:
			break;
		}
	}
}
