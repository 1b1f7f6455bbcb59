/*
 * Serializable holder for one service telephone string, read and written through getService_tel
 * and setService_tel.
 */
package com.quavalia.digangchedriver.system.base;

import java.io.Serializable;

public class ServiceInfo implements Serializable {

    private String serviceTel;

    public String getService_tel() {
        return serviceTel;
    }

    public void setService_tel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
