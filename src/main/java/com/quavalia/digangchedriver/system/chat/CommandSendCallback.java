/*
 * SDK send listener for command messages that records the outcome in the SendResult it was given
 * and forwards it to the MessageManager with code 21. Success and failure use the same code, so
 * receivers tell them apart by the success flag.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class CommandSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult ;

    CommandSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult = sendResult;
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's error code and text are stored unchanged.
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
