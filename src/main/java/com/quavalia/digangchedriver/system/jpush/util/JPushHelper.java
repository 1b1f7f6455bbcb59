/*
 * Static wrappers that keep the JPush calls in one place: init with a debug flag, a custom default
 * notification layout, alias and tag registration with a result callback, and page resume and
 * pause reporting for statistics. Each method passes its arguments straight to JPushInterface.
 */
package com.quavalia.digangchedriver.system.jpush.util;

import android.app.Activity;
import android.content.Context;

import com.quavalia.digangchedriver.R;

import java.util.Set;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 极光推送：初始化、通知样式、别名与标签、页面统计
 */
public class JPushHelper {

    public static void initJPush(Context context, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }

    /**
     * 用 layoutId 作为默认通知布局，其中图标、标题、内容的 id 为 icon、title、text
     */
    public static void setPushDefNotification(Context context, int layoutId) {
        // Notifications use this layout with the R.id values given here, so the layout must
        // contain views with those ids.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, layoutId,
                R.id.icon, R.id.title, R.id.text);
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // Returns nothing; the outcome arrives later through callback.
        JPushInterface.setAliasAndTags(context, alias, tags, callback);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.setTags(context, tags, callback);
    }

    /**
     * Call from the activity's own onResume, paired with onPause below, so each page visit is
     * reported.
     */
    public static void onResume(Activity activity) {
        JPushInterface.onResume(activity);
    }

    public static void onPause(Activity activity) {
        JPushInterface.onPause(activity);
    }
}
