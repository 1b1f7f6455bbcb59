/*
 * Listener for one-to-one text sends. It stores the SDK outcome in its SendResult and posts that
 * object to the MessageManager with code 21, using the success flag to mark which outcome
 * occurred.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class TextSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    TextSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult = sendResult;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's error code and message are passed through unchanged.
        sendResult.setCode(i);
        sendResult.setInfo(s);
        sendResult.setIsSendSuccessfully(false);
        chatManager.sendToHandler(sendResult,21);
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {
        sendResult.setCode(SendResult.STATE_CODE_SEND_SUCCESSFULLY);
        sendResult.setInfo("发送成功");
        sendResult.setIsSendSuccessfully(true);
        chatManager.sendToHandler(sendResult,21);
    }
}
