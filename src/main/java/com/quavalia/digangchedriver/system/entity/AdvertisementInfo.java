/*
 * Serializable bean with two string fields, each with a plain getter and setter; both stay null
 * until set.
 */
package com.quavalia.digangchedriver.system.entity;

import java.io.Serializable;

/**
 * 开屏广告：图片地址与点击打开的地址
 */
public class AdvertisementInfo implements Serializable {

    private String load_img;
    private String load_url;

    public String getLoad_img() {
        return load_img;
    }

    public void setLoad_img(String load_img) {
        this.load_img = load_img;
    }

    public String getLoad_url() {
        return load_url;
    }

    public void setLoad_url(String load_url) {
        this.load_url = load_url;
    }
}
