/*
 * Holds four String fields, one of them msgtype, with getters and setters and no logic; nothing
 * here parses extdata or checks msgtype, so the reader decides what each value means and must
 * handle null for any field never set.
 */
package com.sollavex.pumpkinpy.bean;

public class GetuiDataModel {

    private String desp;
    private String extdata;
    private String msgtype;
    private String title;

    public String getDesp() {
        return desp;
    }

    public String getExtdata() {
        return extdata;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getTitle() {
        return title;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
