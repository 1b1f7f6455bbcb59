/*
 * Every show method goes through create, which closes the previous dialog, builds a new
 * CustomDialog and stores it before the buttons are set and show is called. A caller's listener
 * must dismiss the dialog itself. A null listener makes its button only close the dialog. The
 * built-in listeners for calling and image picking dismiss first and then start an activity. The
 * static field keeps a reference to the last dialog until dismissDialog clears it.
 */
package com.quavalia.digangchedriver.system.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 显示各类对话框。同一时间只保留一个对话框，新的对话框会先关闭旧的；
 * dismissDialog 关闭当前对话框。
 */
public class DialogUtils {

    /**
     * This is the last dialog created, or null after dismissDialog; being static, it is shared by
     * every caller across all activities.
     */
    private static CustomDialog dialog;

    private static CustomDialog create(Activity activity, String title, String message) {
        // Closing first keeps at most one dialog on screen; without this, a replaced dialog would
        // stay visible with no reference left to dismiss it.
        dismissDialog();
        dialog = new CustomDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a second dismissDialog
        // call does nothing.
        dialog = null;
    }

    /**
     * 两个按钮的提示框：左边取消，右边确定
     */
    public static void showAdditionalChargesDialog(Activity activity, String title, String message,
                                                   DialogClickListener cancel, DialogClickListener confirm) {
        CustomDialog d = create(activity, title, message);
        // The cancel listener goes to the left button and the confirm listener to the right; note
        // the parameter order differs from showUpdateDialog.
        d.setCancelButton("取消", cancel);
        d.setConfirmButton("确定", confirm);
        d.show();
    }

    /**
     * 升级提示：confirm 开始升级，cancel 暂不升级
     */
    public static void showUpdateDialog(Activity activity, String title, String message,
                                        DialogClickListener confirm, DialogClickListener cancel) {
        CustomDialog d = create(activity, title, message);
        d.setCancelButton("以后再说", cancel);
        d.setConfirmButton("立即升级", confirm);
        d.show();
    }

    /**
     * 确认操作：取消只关闭对话框
     */
    public static void showOrderDialog(Activity activity, String title, String message, DialogClickListener confirm) {
        CustomDialog d = create(activity, title, message);
        // A null listener means the cancel button only dismisses the dialog.
        d.setCancelButton("取消", null);
        d.setConfirmButton("确定", confirm);
        d.show();
    }

    /**
     * 只有一个确定按钮的提示
     */
    public static void showEnterDialog(Activity activity, String title, String message, DialogClickListener confirm) {
        CustomDialog d = create(activity, title, message);
        // Null text hides the cancel button, leaving the confirm button as the only choice.
        d.setCancelButton(null, null);
        d.setConfirmButton("确定", confirm);
        d.show();
    }

    /**
     * 确定后启动 action 线程；对话框留到 dismissDialog
     */
    public static void showDialog(Activity activity, String content, final Thread action) {
        CustomDialog d = create(activity, "提示", content);
        d.setCancelButton("取消", null);
        d.setConfirmButton("确定", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                // A Thread can be started only once, and a second start throws
                // IllegalThreadStateException, so taps after the first do nothing.
                if (action.getState() == Thread.State.NEW) {
                    action.start();
                }
            }
        });
        d.show();
    }

    /**
     * 拨打电话：确定后打开拨号界面
     */
    public static void showCallPhoneDialog(final Activity activity, String title, String message, final String phone) {
        CustomDialog d = create(activity, title, message);
        d.setCancelButton("取消", null);
        d.setConfirmButton("呼叫", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; for example, phone 12345 becomes tel:12345.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        d.show();
    }

    /**
     * Same behaviour as showCallPhoneDialog with identical arguments.
     */
    public static void showCallPhoneDialog2(Activity activity, String title, String message, String phone) {
        showCallPhoneDialog(activity, title, message, phone);
    }

    /**
     * 拍照或从相册选一张图片，两种结果都以 requestCode 返回：
     * 拍照的 Bitmap 在 extras 的 "data" 下，相册的在 data.getData()
     */
    public static void showSelectCustomImageDialog(final Activity activity, String title, final int requestCode) {
        CustomDialog d = create(activity, title, null);
        d.setConfirmButton("拍照", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                dialog.dismiss();
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap, which is
                // why the result is read from extras.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
            }
        });
        d.setCancelButton("从相册选择", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                dialog.dismiss();
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            }
        });
        d.show();
    }

    /**
     * 拍照（请求码 10）或打开图片多选页 picker（请求码 11，最多 maxCount 张，放在 "max_counts" 下）
     */
    public static void showSelectCustomImageDialog(final Activity activity, String title, final int maxCount,
                                                   final Class<?> picker) {
        CustomDialog d = create(activity, title, null);
        d.setConfirmButton("拍照", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                dialog.dismiss();
                // The fixed codes 10 and 11 let onActivityResult tell camera from gallery, unlike
                // the other overload, which uses one requestCode for both.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 10);
            }
        });
        d.setCancelButton("从相册选择", new DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, int which, Object data) {
                dialog.dismiss();
                Intent intent = new Intent(activity, picker);
                // The picker reads this limit under the same key, so both sides must use the same
                // spelling.
                intent.putExtra("max_counts", maxCount);
                activity.startActivityForResult(intent, 11);
            }
        });
        d.show();
    }
}
