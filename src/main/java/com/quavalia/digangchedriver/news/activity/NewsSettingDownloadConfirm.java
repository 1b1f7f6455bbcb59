/*
 * Confirm action of the update dialog from showVersionUpdate: it removes an earlier update file
 * from cacheDir, starts downloading versionInfo's URL and closes the dialog.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.model.VersionInfo;
import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;
import com.quavalia.digangchedriver.system.util.DownloadManagerUtil;

import java.io.File;

class NewsSettingDownloadConfirm implements DialogClickListener{

	final NewsSettingActivity activity;
	
	final VersionInfo versionInfo;
	
	NewsSettingDownloadConfirm(NewsSettingActivity activity, VersionInfo versionInfo){
		this.activity = activity;
		this.versionInfo = versionInfo;
	}
	
	@Override
	public void onClick(CustomDialog dialog, int tag, Object content) {
		//删除缓存目录下的旧文件
		File oldApk = new File(activity.cacheDir.getAbsolutePath(), "滴港车司机端.apk");
		// Only a regular file with that name is deleted; a directory with that name is left in
		// place.
		if(oldApk.exists()){
			if(oldApk.isFile()){
				oldApk.delete();
			}
		}
		// The folder argument is cacheDir.getName(), only the last path element, while the
		// deletion above uses the full path.
		DownloadManagerUtil.getInstance(activity).download(versionInfo.getUrl(), activity.cacheDir.getName(), 
				"滴港车司机端.apk", "滴港车司机端", "", false);
		dialog.dismiss();
	}

}
