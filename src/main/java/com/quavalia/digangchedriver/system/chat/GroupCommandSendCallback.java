/*
 * Send listener for group commands. On success or error it fills the shared SendResult with a
 * code, text and flag, then hands it to the MessageManager under code 21, the same code for both
 * outcomes.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupCommandSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    GroupCommandSendCallback(MessageManager chatManager, SendResult sendResult) {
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
        // Success stores the SendResult constant rather than an SDK code.
        sendResult.setCode(SendResult.STATE_CODE_SEND_SUCCESSFULLY);
        sendResult.setInfo("发送成功");
        sendResult.setIsSendSuccessfully(true);
        chatManager.sendToHandler(sendResult, 21);

    }
}
