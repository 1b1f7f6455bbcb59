/*
 * Plain serializable holder for a driver's profile. Every field is a String except version_msg,
 * which nests a VersionInfo. Each field has one getter and one setter that store and return the
 * value exactly as given, with no parsing, defaults, validation or copying, so every value stays
 * null until it is set. Because the class implements Serializable, VersionInfo must stay
 * Serializable as well. Otherwise, serializing an instance whose version_msg is non-null fails
 * with NotSerializableException.
 */
package com.quavalia.digangchedriver.system.model;

import java.io.Serializable;

/**
 * 登录司机的资料（user_login 的 data），另存开屏广告的图片与链接。
 * status：0 审核中，1 审核未通过，2 审核通过；reg_status 1/2/3 为资料未填完的那一步
 */
public class DriverHelper implements Serializable {

    private String username;
    private String mobile;
    private String driver_name;
    private String sex;
    private String idcard;
    private String headurl;
    private String companyname;
    private String driver_license;
    private String license;
    private String car_number_cn;
    private String car_number_hk;
    private String car_type;
    private String port;
    private String pri_1;
    private String pri_2;
    /**
     * Kept as text, so callers compare it against the strings "0", "1" and "2", not against ints;
     * an unset status is null, not "0".
     */
    private String status;
    /**
     * Also text; a null value here cannot be told apart from a profile that never had this field
     * set, so callers must handle null before comparing.
     */
    private String reg_status;
    /**
     * Stored as a string like everything else here, so any arithmetic on the balance needs the
     * caller to parse it and to handle null or malformed text.
     */
    private String wallet;
    /**
     * A flag carried as a string; nothing here turns it into a boolean, so its true and false
     * spellings are whatever the setter was given.
     */
    private String is_bankbind;
    /**
     * Same string-flag convention as is_bankbind; read it with the same comparison the caller uses
     * for that field.
     */
    private String is_pwdtx;
    private String huanxin_msg;
    private String service_tel;
    private String question_url;
    private String about;
    /**
     * The splash image and its link are independent fields; nothing here requires one to be set
     * when the other is, so each must be null-checked on its own.
     */
    private String load_img;
    private String load_url;
    /**
     * The only non-String field; the whole nested object is serialized with this one, which is why
     * VersionInfo also implements Serializable.
     */
    private VersionInfo version_msg;

    /**
     * All accessors below follow one pattern: the getter returns the field as stored and the
     * setter overwrites it, with null allowed for every field.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getDriver_license() {
        return driver_license;
    }

    public void setDriver_license(String driver_license) {
        this.driver_license = driver_license;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getCar_number_cn() {
        return car_number_cn;
    }

    public void setCar_number_cn(String car_number_cn) {
        this.car_number_cn = car_number_cn;
    }

    public String getCar_number_hk() {
        return car_number_hk;
    }

    public void setCar_number_hk(String car_number_hk) {
        this.car_number_hk = car_number_hk;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPri_1() {
        return pri_1;
    }

    public void setPri_1(String pri_1) {
        this.pri_1 = pri_1;
    }

    public String getPri_2() {
        return pri_2;
    }

    public void setPri_2(String pri_2) {
        this.pri_2 = pri_2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getIs_bankbind() {
        return is_bankbind;
    }

    public void setIs_bankbind(String is_bankbind) {
        this.is_bankbind = is_bankbind;
    }

    public String getIs_pwdtx() {
        return is_pwdtx;
    }

    public void setIs_pwdtx(String is_pwdtx) {
        this.is_pwdtx = is_pwdtx;
    }

    public String getHuanxin_msg() {
        return huanxin_msg;
    }

    public void setHuanxin_msg(String huanxin_msg) {
        this.huanxin_msg = huanxin_msg;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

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

    public VersionInfo getVersion_msg() {
        return version_msg;
    }

    public void setVersion_msg(VersionInfo version_msg) {
        this.version_msg = version_msg;
    }
}
