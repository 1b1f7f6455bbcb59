/*
 * Reports how one one-to-one location message from sendLocationMessage ended. Either callback
 * writes code, info and success flag into the SendResult it was given and posts it through
 * sendToHandler with code 21, which MessageHandler delivers to resultListener; onProgress does
 * nothing.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class LocationSendCallback implements EMCallBack {
    final MessageManager manager;
    final SendResult result;


    LocationSendCallback(MessageManager manager, SendResult result) {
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
