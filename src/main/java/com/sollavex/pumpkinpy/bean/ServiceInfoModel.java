/*
 * Holds three mutable String fields with no logic; kfurl and qyid share names with AppCfgBean
 * fields, though nothing here links the two classes.
 */
package com.sollavex.pumpkinpy.bean;

public class ServiceInfoModel {

    private String kfurl;
    private String msg;
    private String qyid;

    public String getKfurl() {
        return kfurl;
    }

    public String getMsg() {
        return msg;
    }

    public String getQyid() {
        return qyid;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }
}
