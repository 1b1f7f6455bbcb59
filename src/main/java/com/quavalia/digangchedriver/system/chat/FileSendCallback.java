/*
 * Reports the outcome of one outgoing one-to-one file message. onError and onSuccess fill the
 * SendResult that MessageManager created with a code, a text and a success flag, then post it with
 * code 21 so MessageHandler passes it to the result listener; progress updates are ignored.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class FileSendCallback implements EMCallBack {
    final MessageManager manager;
    final SendResult result;


    FileSendCallback(MessageManager manager, SendResult result) {
        this.manager = manager;
        this.result = result;
    }

    public void onError(int code, String error) {
        this.result.setCode(code);
        this.result.setInfo(error);
        this.result.setIsSendSuccessfully(false);
        this.manager.sendToHandler(this.result, 21);
    }

    public void onProgress(int progress, String status) {
    }

    public void onSuccess() {
        this.result.setCode(SendResult.STATE_CODE_SEND_SUCCESSFULLY);
        this.result.setInfo("发送成功");
        this.result.setIsSendSuccessfully(true);
        this.manager.sendToHandler(this.result, 21);
    }
}
