/*
 * Serializable bean with four String fields, each read and written through a plain getter and
 * setter with no conversion. vcode is kept as text, so comparing it with an int version code such
 * as the one from getCurrentVersionCode needs the caller to parse it and to handle null or
 * malformed values.
 */
package com.quavalia.digangchedriver.system.model;

import java.io.Serializable;

/**
 * 最新版本信息：下载地址、版本号、更新说明、版本名
 */
public class VersionInfo implements Serializable {

    private String url;
    private String vcode;
    private String describe;
    private String codename;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCodename() {
        return codename;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }
}
