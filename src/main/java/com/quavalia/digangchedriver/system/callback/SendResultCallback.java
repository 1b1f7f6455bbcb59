package com.quavalia.digangchedriver.system.callback;

import com.quavalia.digangchedriver.system.sendresult.SendResult;

/**
 * 发送结果
 */
public interface SendResultCallback {
    /**
     * 返回结果
     *
     * @param result 结果
     */
    void result(SendResult result);
}
