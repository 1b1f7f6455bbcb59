/*
 * Serializable bean with a company id and name, both strings, and a selection flag; getters return
 * the stored values and setters overwrite them without validation.
 */
package com.quavalia.digangchedriver.system.bean;

import java.io.Serializable;

/**
 * 公司：regmsg 返回的 companymsg 列表的一项
 */
public class Company implements Serializable {

    private String company_id;
    private String company_name;
    /**
     * False until setIsSelected is called; nothing else in the class changes it.
     */
    private boolean isSelected;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
