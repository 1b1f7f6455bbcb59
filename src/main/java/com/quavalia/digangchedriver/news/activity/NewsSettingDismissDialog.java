/*
 * Dialog listener for showLatestVersionDialog in NewsSettingActivity; any click closes the dialog
 * and ignores the tag and content passed with it.
 */
package com.quavalia.digangchedriver.news.activity;

import com.quavalia.digangchedriver.system.util.CustomDialog;
import com.quavalia.digangchedriver.system.util.DialogClickListener;

class NewsSettingDismissDialog implements DialogClickListener{

	final NewsSettingActivity activity;
	
	NewsSettingDismissDialog(NewsSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(CustomDialog dialog, int tag, Object content) {
		dialog.dismiss();
	}

}
