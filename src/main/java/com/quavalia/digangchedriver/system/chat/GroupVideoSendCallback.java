/*
 * Collects the result of a group video send into its SendResult and forwards it with code 21 to
 * the MessageManager. An error copies the SDK code and text with the flag false; success uses the
 * success constant with the flag true.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupVideoSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    GroupVideoSendCallback(MessageManager chatManager, SendResult sendResult) {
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
