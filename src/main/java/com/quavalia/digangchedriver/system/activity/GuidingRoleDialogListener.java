/*
 * Dialog button handler on the guiding screen that routes by the role type fixed at construction.
 * Types 1, 2, 3 and 5 open a registration screen with a bundle marking the guide page as the
 * source. Type 4 opens the advertisement or main screen, depending on the stored advert data. Each
 * handled type finishes the guiding activity after starting the next screen.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class GuidingRoleDialogListener implements DialogClickListener {
	final GuidingActivity guidingActivity;
	final int roleType;

	GuidingRoleDialogListener(GuidingActivity activity, int roleType) {
		this.guidingActivity = activity;
		this.roleType = roleType;
	}

	/**
	 * 指引页的设置弹出框 监听
	 * 设置点击后 进入下一步
	 */
	@Override
	public void onClick(CustomDialog customDialog, int i, Object o) {
		customDialog.dismiss();
		Bundle b = new Bundle();
		// Both keys are set to 1. UpDataRegisterActivity reads the guide-page key, so pressing
		// back there opens the main screen instead of only closing.
		b.putInt(guidingActivity.getString(R.string.idkey_source_page), 1);
		b.putInt(guidingActivity.getString(R.string.idkey_source_guide_page), 1);// 页面来源指引页
		// Any other role type only dismisses the dialog and leaves the guiding screen open.
		switch (roleType) {
			case 1:
				ActivityUtils.gotoActivity(guidingActivity, PersonalRegisterActivity.class, b);
				guidingActivity.finish();
				break;
			case 2:
				ActivityUtils.gotoActivity(guidingActivity, CarRegisterActivity.class, b);
				guidingActivity.finish();
				break;
			case 3:
				ActivityUtils.gotoActivity(guidingActivity, UpDataRegisterActivity.class, b);
				guidingActivity.finish();
				break;
			// Type 4 ignores the bundle and uses the same advert rule as the ad dialog: both
			// load_img and load_url must be non-empty.
			case 4:
				if (!TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_img())
						&& !TextUtils.isEmpty(BaseApplication.driverHelper.getLoad_url())) {
					ActivityUtils.gotoActivity(guidingActivity, AdvertisementActivity.class);
				} else {
					ActivityUtils.gotoActivity(guidingActivity, MainActivity.class);
				}
				guidingActivity.finish();
				break;
            // Type 5 leads to the same screen with the same bundle as type 3.
            case 5:
                ActivityUtils.gotoActivity(guidingActivity, UpDataRegisterActivity.class, b);
                guidingActivity.finish();
                break;
		}

	}

}
