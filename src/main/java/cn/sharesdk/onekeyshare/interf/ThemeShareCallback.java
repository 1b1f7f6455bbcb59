/*
 * A single-method hook that receives share parameter maps keyed by Platform.
 */
package cn.sharesdk.onekeyshare.interf;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {

	void doShare(HashMap<Platform, HashMap<String, Object>> shareParamsMap);
	
}
