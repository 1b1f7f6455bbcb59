/*
 * Turns the SDK result of a group image send into a filled SendResult posted to the MessageManager
 * with code 21. Errors keep the SDK's code and text, while success sets the success constant and a
 * fixed text.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupImageSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    GroupImageSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult =  sendResult;
    }

    @Override
    public void onError(int i, String s) {
        sendResult.setCode(i);
        sendResult.setInfo(s);
        sendResult.setIsSendSuccessfully(false);
        // The SendResult instance passed to the constructor is mutated in place and forwarded.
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
