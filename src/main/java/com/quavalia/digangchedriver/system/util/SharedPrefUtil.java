package com.quavalia.digangchedriver.system.util;

import android.content.SharedPreferences;

import com.quavalia.digangchedriver.system.base.BaseApplication;

/**
 * SharedPreferences 的读写，按值的类型分重载
 */
public class SharedPrefUtil {

    private final SharedPreferences sp;

    private SharedPrefUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * 打开名为 name 的配置文件，须在 BaseApplication.appContext 设置之后调用
     */
    public static SharedPrefUtil getSpUtil(String name, int mode) {
        return new SharedPrefUtil(BaseApplication.appContext.getSharedPreferences(name, mode));
    }

    public String getSPValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getSPValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getSPValue(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getSPValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putSPValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putSPValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putSPValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putSPValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
