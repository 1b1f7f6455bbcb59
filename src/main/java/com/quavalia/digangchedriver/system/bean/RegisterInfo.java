/*
 * Serializable bean grouping three lists, of Company, Port and Car; each is null until its setter
 * runs.
 */
package com.quavalia.digangchedriver.system.bean;

import java.io.Serializable;
import java.util.List;

/**
 * regmsg 的返回：公司、关口、车型三个列表
 */
public class RegisterInfo implements Serializable {

    private List<Company> companymsg;
    private List<Port> portmsg;
    private List<Car> carmsg;

    public List<Company> getCompanymsg() {
        return companymsg;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * the getter.
     */
    public void setCompanymsg(List<Company> companymsg) {
        this.companymsg = companymsg;
    }

    public List<Port> getPortmsg() {
        return portmsg;
    }

    public void setPortmsg(List<Port> portmsg) {
        this.portmsg = portmsg;
    }

    public List<Car> getCarmsg() {
        return carmsg;
    }

    public void setCarmsg(List<Car> carmsg) {
        this.carmsg = carmsg;
    }
}
