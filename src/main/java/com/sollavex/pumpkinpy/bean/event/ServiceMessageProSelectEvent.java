/*
 * Wraps one string set at construction; the field is public, so code can bypass the getter and
 * setter and change it directly.
 */
package com.sollavex.pumpkinpy.bean.event;

public class ServiceMessageProSelectEvent {
    public ServiceMessageProSelectEvent(String selectProString) {
        this.selectProString = selectProString;
    }

    public String getSelectProString() {
        return selectProString;
    }

    public void setSelectProString(String selectProString) {
        this.selectProString = selectProString;
    }

    public String selectProString;
}
