/*
 * Dialog click handler that stores the version code of the given VersionInfo as an int, through
 * spUtil under the key_version_code string, and then closes the dialog. It ignores the tag and
 * content arguments, so every button wired to it does the same thing.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class NewsSettingVcodeSaveListener implements DialogClickListener{

	final NewsSettingActivity activity;
	
	final VersionInfo versionInfo;
	
	NewsSettingVcodeSaveListener(NewsSettingActivity activity, VersionInfo versionInfo){
		this.activity = activity;
		this.versionInfo = versionInfo;
	}
	
	@Override
	public void onClick(CustomDialog dialog, int tag, Object content) {
		//保存该版本的版本号
		BaseApplication.spUtil.putSPValue(activity.getString(R.string.key_version_code), 
				Integer.valueOf(versionInfo.getVcode()).intValue());
		// Dismissal comes after the write, so the dialog closes only once the value has been
		// stored.
		dialog.dismiss();
	}

}
