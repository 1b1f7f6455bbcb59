/*
 * Serializable bean holding a car type's id and name as strings plus a boolean selection flag; all
 * three are plain get/set fields with no checks.
 */
package com.quavalia.digangchedriver.system.bean;

import java.io.Serializable;

/**
 * 车型：regmsg 返回的 carmsg 列表的一项
 */
public class Car implements Serializable {

    private String car_id;
    private String car_name;
    /**
     * Starts false on a new object; only setIsSelected changes it.
     */
    private boolean isSelected;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
