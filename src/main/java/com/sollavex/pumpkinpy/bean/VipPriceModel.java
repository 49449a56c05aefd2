/*
 * Holds seven string values, rmb, per, pertype, rmbshow, jb, time and viptype, with plain getters
 * and setters. Every field is a String, even those that may hold numbers, so any arithmetic on
 * them needs parsing by the caller, and each stays null until its setter runs.
 */
package com.sollavex.pumpkinpy.bean;

public class VipPriceModel {

    /**
     * Kept as text, so whatever formatting the value arrives with is kept unchanged.
     */
    private String rmb;
    private String per;
    private String pertype;
    private String rmbshow;
    private String jb;
    private String time;
    private String viptype;

    public String getJb() {
        return jb;
    }

    public String getPer() {
        return per;
    }

    public String getPertype() {
        return pertype;
    }

    public String getRmb() {
        return rmb;
    }

    public String getRmbshow() {
        return rmbshow;
    }

    public String getTime() {
        return time;
    }

    public String getViptype() {
        return viptype;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setPertype(String pertype) {
        this.pertype = pertype;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRmbshow(String rmbshow) {
        this.rmbshow = rmbshow;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
