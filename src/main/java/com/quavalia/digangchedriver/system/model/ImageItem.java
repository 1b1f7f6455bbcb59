/*
 * Serializable record of one local image. photoId and photoPath are fixed by the constructor and
 * have no setters. check starts false and is the only field that can change afterwards, through
 * setCheck.
 */
package com.quavalia.digangchedriver.system.model;

import java.io.Serializable;

/**
 * 本机的一张图片：媒体库 id、文件路径、是否选中
 */
public class ImageItem implements Serializable {

    private int photoId;
    private String photoPath;
    private boolean check;

    public ImageItem(int photoId, String photoPath) {
        this.photoId = photoId;
        this.photoPath = photoPath;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
