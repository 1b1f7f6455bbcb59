/*
 * Static device and network queries plus a launcher for the system package installer. installApk
 * picks the Uri form by API level and reports any failure as false instead of throwing.
 * GetNetworkType and checkNetworkState both read the active NetworkInfo through getActiveNetwork,
 * so a missing ConnectivityManager counts the same as no connection.
 */
package com.quavalia.digangchedriver.system.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 设备信息、网络状态与安装包安装
 */
public class ApkInstaller {

    /**
     * True when the manufacturer matches a fixed vendor name, ignoring case, or when the build
     * display string contains a fixed marker in any case; a null DISPLAY only skips the second
     * test.
     */
    public static boolean isMeizuFlymeOS() {
        String display = Build.DISPLAY;
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (display != null && display.toLowerCase().contains("flyme"));
    }

    /**
     * Decides by manufacturer alone, ignoring case; the display string is not consulted here.
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * {机型, API 级别, 系统版本}
     */
    public static String[] getHandSetInfo() {
        return new String[]{Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), Build.VERSION.RELEASE};
    }

    /**
     * Returns 0 when the package lookup fails, so 0 means the installed code could not be read.
     */
    public static int getCurrentVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 打开系统安装界面；打不开时返回 false
     */
    public static boolean installApk(File file, Context context) {
        if (file == null || !file.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must equal the provider authority declared for this package, or
                // getUriForFile throws IllegalArgumentException, which the catch below turns into
                // false.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                // Without this grant the installer app could not read the content Uri it is
                // handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // Before N a raw file Uri is accepted; from N on, passing one out in an Intent
                // throws FileUriExposedException, which is why the branch exists.
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            LogUtil.logErrorMessage("installApk " + e);
            return false;
        }
    }

    public static boolean checkNetworkState(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型："WIFI"、"2G"、"3G"、"4G"、"5G"，无网络为 ""
     */
    public static String GetNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Connected networks that are neither WIFI nor mobile, such as ethernet, return the
            // system type name instead of one of the documented labels.
            return info.getTypeName();
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Every mobile subtype not listed above, including unknown ones, is reported as 3G;
            // for example, an HSPA connection lands here.
            default:
                return "3G";
        }
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is turned into a null NetworkInfo, and both callers treat that as
        // disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
