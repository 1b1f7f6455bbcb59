/*
 * A serializable holder for the outcome of a send: a success flag, a status code and message text,
 * each filled by its own setter.
 */
package com.quavalia.digangchedriver.system.sendresult;

import java.io.Serializable;

/**
 * 发送结果
 */
public class SendResult implements Serializable {
    /**
     * 发送成功的代码
     */
    public static final int STATE_CODE_SEND_SUCCESSFULLY = 1000;
    /**
     * 发送成功的提示信息
     */
    public static final String SEND_SUCCESSFULLY_INFO = "发送成功";
    /**
     * 是否发送成功
     */
    private boolean sendSuccessfully;
    /**
     * 状态码
     */
    private int code;
    /**
     * 提示
     */
    private String info;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    /**
     * This flag is stored apart from code and is not derived from it, so a caller must set each
     * one itself.
     */
    public boolean isSendSuccessfully() {
        return sendSuccessfully;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsSendSuccessfully(boolean sendSuccessfully) {
        this.sendSuccessfully = sendSuccessfully;
    }
}
