/*
 * Serializable bean carrying a port id and name as strings and a boolean selection flag, each read
 * and written through plain accessors.
 */
package com.quavalia.digangchedriver.system.bean;

import java.io.Serializable;

/**
 * 关口：regmsg 返回的 portmsg 列表的一项
 */
public class Port implements Serializable {

    private String port_id;
    private String port_name;
    /**
     * Defaults to false; setIsSelected is the only way to change it.
     */
    private boolean isSelected;

    public String getPort_id() {
        return port_id;
    }

    public void setPort_id(String port_id) {
        this.port_id = port_id;
    }

    public String getPort_name() {
        return port_name;
    }

    public void setPort_name(String port_name) {
        this.port_name = port_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
