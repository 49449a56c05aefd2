/*
 * Holds two strings, isbind and code, set by the constructor; both fields are public, so they can
 * be read or written without the accessors.
 */
package com.sollavex.pumpkinpy.bean.event;

public class WeiXinLoginBean {
    public WeiXinLoginBean(String isbind, String code) {
        this.isbind = isbind;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String isbind;
    public String code;
}
