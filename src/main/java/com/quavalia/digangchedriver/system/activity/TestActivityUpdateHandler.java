/*
 * Handler on the test activity for download updates. Message 1 sets progress from the size value
 * in its data bundle, updates the percentage text and, once progress reaches the max, offers to
 * install. Message 3 sets max and progress from arg2 and arg1. Message -1 shows a failure toast.
 */
package com.quavalia.digangchedriver.system.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavalia.digangchedriver.R;
import com.quavalia.digangchedriver.system.util.DialogUtils;

class TestActivityUpdateHandler extends Handler {
    final TestActivity activity;
    TestActivityUpdateHandler(TestActivity activity){
        this.activity=activity;
    }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    //更新进度
                    activity.progressBar.setProgress(msg.getData().getInt("size"));
                    // Float division avoids truncating to zero before the multiply; for example,
                    // 300 of 1200 gives 25.
                    int percent = (int) (((float) activity.progressBar.getProgress()) / ((float) activity.progressBar.getMax()) * 100);
                    //更新文字
                    activity.progressText.setText(percent + "%");
                    // The prompt appears on every message 1 that finds progress at max, so a
                    // repeated full-size message shows it again.
                    if (activity.progressBar.getProgress() == activity.progressBar.getMax()) {
                        DialogUtils.showUpdateDialog(
                                activity,
                                "提示",
                                "安装包已下载完，确认升级？",
                                new UpdateInstallConfirmListener(this),
                                new UpdateCancelListener(this));
                    }
                    break;
                case 3:
                    // Message 3 is ignored when it carries no object, even if its args are set.
                    if (msg.obj!=null) {
                        activity.progressBar.setMax(msg.arg2);
                        activity.progressBar.setProgress(msg.arg1);
                    }
                    break;
                case -1:
                    //提示失败信息
                    Toast.makeText(activity, R.string.toast_http_failed, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
