/*
 * Holds one order-state reply, the order id crgid and its status, with plain getters and setters;
 * an unset field stays null.
 */
package com.sollavex.pumpkinpy.bean.v2model;

/**
 * State of an order: status "1" paid, "0" pending.
 */
public class BaseQueryOrderResponse2 {

    private String crgid;
    private String status;

    public String getCrgid() {
        return crgid;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
