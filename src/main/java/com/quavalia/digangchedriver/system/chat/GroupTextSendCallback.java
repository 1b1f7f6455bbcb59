/*
 * Group text send listener that writes the send outcome into its SendResult and forwards it to the
 * MessageManager with code 21. Failure and success differ only in the code, info text and success
 * flag they set.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupTextSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult ;

    GroupTextSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult = sendResult;
    }

    @Override
    public void onError(int i, String s) {
        // i and s are the SDK's error code and description, stored as given.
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
