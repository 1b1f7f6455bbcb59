/*
 * A single-method hook that is handed a Platform and its ShareParams.
 */
package cn.sharesdk.onekeyshare.interf;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);

}
