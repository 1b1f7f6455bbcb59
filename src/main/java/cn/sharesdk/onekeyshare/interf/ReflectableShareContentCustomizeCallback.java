/*
 * Forwards each onShare call to a Handler.Callback registered earlier with setOnShareCallback,
 * wrapping the arguments in a Message sent through UIHandler. Until a callback is set, onShare
 * does nothing.
 */
package cn.sharesdk.onekeyshare.interf;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.mob.tools.utils.UIHandler;

/** 可以用反射实现的分享内容定制回调 */
public class ReflectableShareContentCustomizeCallback implements ShareContentCustomizeCallback {
	private int onShareWhat;
	private Handler.Callback onShareCallback;

	public void onShare(Platform platform, Platform.ShareParams params) {
		if (onShareCallback != null) {
			Message msg = new Message();
			msg.what = onShareWhat;
			// Receivers unpack obj as an Object array holding the platform at index 0 and the
			// params at index 1.
			msg.obj = new Object[] { platform, params };
			UIHandler.sendMessage(msg, onShareCallback);
		}
	}

	public void setOnShareCallback(int what, Handler.Callback callback) {
		onShareWhat = what;
		onShareCallback = callback;
	}

}
