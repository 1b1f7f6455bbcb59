/*
 * Handles the reply to the review-data submission on the thread that built it. Message 21 carries
 * an HttpResponse2 in obj; any other code, or 21 with null obj, is ignored. On success it
 * dismisses the progress dialog, stores the front and back image paths on
 * BaseApplication.driverHelper, opens MainActivity except when sourceType is 2, and calls
 * finishAll. On failure it dismisses the dialog and shows a toast chosen by status.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;

import com.quavalia.digangchedriver.system.base.BaseApplication;
import com.quavalia.digangchedriver.system.http.HttpResponse2;
import com.quavalia.digangchedriver.system.util.ActivityUtils;
import com.quavalia.digangchedriver.system.util.ToastUtil;

class UpDataRegisterHandler extends Handler {
        final UpDataRegisterActivity activity;
        UpDataRegisterHandler(UpDataRegisterActivity activity){
            // The no-argument Handler binds to the Looper of the constructing thread and throws if
            // there is none, so handleMessage runs on that thread and may touch the dialog only if
            // that is the UI thread.
            super();
            this.activity=activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 21:
                    // A 21 with no response object is dropped without dismissing the progress
                    // dialog.
                    if (msg.obj!=null) {
                        HttpResponse2 response = (HttpResponse2) msg.obj;
                        if (response.isSuccess()) {
                            activity.progressDialog.setMessage("审核资料提交成功！");
                            activity.progressDialog.dismiss();
                            // When driverHelper is null the image paths are not stored and the
                            // activity neither navigates nor finishes, though the dialog is
                            // already dismissed.
                            if (BaseApplication.driverHelper!=null){
                                BaseApplication.driverHelper.setPri_1(activity.frontImagePath);
                                BaseApplication.driverHelper.setPri_2(activity.backImagePath);
                                // sourceType 0, 1 and any value except 2 all open MainActivity;
                                // for 2 no activity is opened and only finishAll runs.
                                if (activity.sourceType==1){
                                    ActivityUtils.gotoActivity(activity,MainActivity.class);
                                }else if (activity.sourceType==0){
                                    ActivityUtils.gotoActivity(activity,MainActivity.class);
                                } else if(activity.sourceType==2){
                                }else {
                                    ActivityUtils.gotoActivity(activity,MainActivity.class);
                                }
                                activity.finishAll();
                            }
                        }else{
                                activity.progressDialog.dismiss();
                                // Status 2 gets the existing-account message; every other failure,
                                // including -1 network errors and 0 from HTTP or parse errors,
                                // gets the generic one.
                                if (response.getStatus()==2){
                                    ToastUtil.show(activity,"账号已存在，请重试!");
                                }else{
                                    ToastUtil.show(activity,"注册失败，请重试!");
                                }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
