/*
 * Reports a failed push alias or tag registration by showing the alias in a toast for any nonzero
 * result code; a code of 0 stays silent.
 */
package com.quavalia.digangchedriver.system.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.quavalia.digangchedriver.system.util.ToastUtil;

import java.util.Set;

class GuidingTagAliasCallback implements TagAliasCallback {
	final GuidingActivity guidingActivity;

	GuidingTagAliasCallback(GuidingActivity activity) {
        this.guidingActivity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		if (code != 0){
			ToastUtil.show(guidingActivity.getApplicationContext(), alias);
		}
	}
}
