/*
 * Handles the server's answer to a portrait upload for PersonalCenterActivity. On success it
 * parses the "head" object into HeadInfo and stores its save path as the head URL. It then passes
 * the local image path to the event bus, to a broadcast and to the header image view.
 */
package com.quavalia.digangchedriver.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpCallback;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.bean.HeadInfo;
import com.quavalia.digangchedriver.system.util.StringUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PortraitUploadCallback implements HttpCallback {
	
	final PersonalCenterActivity activity;
	
	PortraitUploadCallback(PersonalCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void before() {
		
	}

	@Override
	public void response(HttpResponse2 paramHttpResponse2) {
		if (paramHttpResponse2.isSuccess()) {// 请求成功
			String tempUserInfo = (String) paramHttpResponse2.getData();
			// An empty data string on success ends here, with no toast.
			if (!StringUtils.isEmpty(tempUserInfo)) {
				JSONObject tempHead;
				try {
					tempHead = new JSONObject(tempUserInfo);
					activity.userInfo = JSON.parseObject(
									tempHead.getString("head"), HeadInfo.class);
					// A missing HeadInfo or an empty save path also ends silently, leaving
					// imagePath without its prefix.
					if (activity.userInfo != null
							&& !TextUtils.isEmpty(activity.userInfo
									.getC_savepath())) {
						BaseApplication.driverHelper.setHeadurl(activity.userInfo.getC_savepath());//头像网址更新
						activity.imagePath = "file://" + activity.imagePath;
						activity.eventBus.post(activity.imagePath, "portrait");
						//发送广播，通知其他界面修改头像
						Intent broadIntent = new Intent();
						broadIntent.setAction("broad_update_head_notify");
						broadIntent.putExtra(activity.getString(R.string.key_head_change), activity.imagePath);
						activity.sendBroadcast(broadIntent);
						Uri uri = Uri.parse(activity.imagePath);
						activity.headImage.setImageURI(uri);
						ToastUtil.show(activity, "头像修改成功！");
					}
				} catch (JSONException e) {
					ToastUtil.show(activity, "头像修改失败！");
					e.printStackTrace();
				}
			}
		}else{
			ToastUtil.show(activity, "头像修改失败！");
		}
	}

}
