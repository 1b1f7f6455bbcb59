package com.quavalia.digangchedriver.system.jpush.util;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的推送时间设置
 */
public class JPushUtils {

    /**
     * 只在 days（0 为星期日 .. 6）的 startHour 到 endHour 点（0-23）之间接收推送
     */
    public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
        JPushInterface.setPushTime(context, days, startHour, endHour);
    }
}
