/*
 * Reports the outcome of a group file send. Each terminal SDK callback writes a code, info text
 * and success flag into the SendResult it was built with, then passes it to
 * MessageManager.sendToHandler with code 21.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupFileSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    GroupFileSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult =  sendResult;
    }

    @Override
    public void onError(int i, String s) {
        sendResult.setCode(i);
        sendResult.setInfo(s);
        sendResult.setIsSendSuccessfully(false);
        chatManager.sendToHandler(sendResult, 21);
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {
        sendResult.setCode(SendResult.STATE_CODE_SEND_SUCCESSFULLY);
        sendResult.setInfo("发送成功");
        sendResult.setIsSendSuccessfully(true);
        chatManager.sendToHandler(sendResult, 21);

    }
}
