/*
 * Listener for group voice sends that writes the final outcome into the SendResult supplied at
 * construction and hands it to MessageManager.sendToHandler with code 21. The code is the same
 * whether the send succeeded or failed.
 */
package com.quavalia.digangchedriver.system.chat;

import com.hyphenate.EMCallBack;
import com.quavalia.digangchedriver.system.sendresult.SendResult;

class GroupVoiceSendCallback implements EMCallBack {
    final MessageManager chatManager;
    final SendResult sendResult;

    GroupVoiceSendCallback(MessageManager chatManager, SendResult sendResult) {
        this.chatManager = chatManager;
        this.sendResult =  sendResult;
    }

    @Override
    public void onError(int i, String s) {
        // The flag set just below is what separates this error result from a success sent under
        // the same code.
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
