/*
 * Declares two boolean callbacks: one takes a platform name and a result map, the other a
 * UserInfo.
 */
package cn.sharesdk.onekeyshare.interf;

import cn.sharesdk.onekeyshare.bean.UserInfo;

import java.util.HashMap;

public interface OnLoginListener {

	boolean onLogin(String platform, HashMap<String, Object> res);

	boolean onRegister(UserInfo info);
	
}
