/*
 * Static helpers that build an explicit Intent for a target Activity class, optionally attach a
 * Bundle or one extra, and launch it. The plain launches all go through start, while the ForResult
 * variants need a real Activity and hand requestCode straight to startActivityForResult.
 */
package com.quavalia.digangchedriver.system.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtils {

    public static void gotoActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle is allowed and simply launches with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * value 放在 key 之下
     */
    public static void gotoActivity(Context context, Class<?> cls, String value, String key) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * Here the key comes before the value, the reverse of the String overload above; the Java
     * types differ, so swapped arguments pick the other overload or fail to compile instead of
     * silently mixing them.
     */
    public static void gotoActivity(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public static void gotoActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * value 放在 key 之下，再按 requestCode 等待结果
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, int requestCode, int value, String key) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the Application or a Service,
        // without NEW_TASK throws an AndroidRuntimeException. The flag is therefore added only in
        // that case, and an Activity keeps its normal task behaviour.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
