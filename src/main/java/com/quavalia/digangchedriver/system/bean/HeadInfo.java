/*
 * Serializable holder for a single string field with a getter and setter; it is null until set.
 */
package com.quavalia.digangchedriver.system.bean;

import java.io.Serializable;

/**
 * Public/Upload 返回的一个文件：c_savepath 是服务器上的保存路径
 */
public class HeadInfo implements Serializable {

    private String c_savepath;

    public String getC_savepath() {
        return c_savepath;
    }

    public void setC_savepath(String c_savepath) {
        this.c_savepath = c_savepath;
    }
}
