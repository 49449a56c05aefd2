/*
 * Holds the app's boot-up settings as ten strings with plain getters and setters. Nothing is
 * checked or converted here, so each getter returns exactly what was set, and null for a field the
 * reply never filled.
 */
package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Boot-up config: appcfg is the JSON text of an AppCfgBean, jbviplist the JSON text of the VIP price
 * list, wkshareurlpre the prefix of a work's share link.
 */
public class AppBootupResponse2 {

    /**
     * Every field is a String, even one whose content looks numeric or like a flag, so a reader
     * compares text rather than values.
     */
    private String wxappid;
    private String alyloginsec;
    private String ossbucket;
    private String ossendpoint;
    private String osshttpurl;
    private String ossupdir;
    private String isatwill;
    /**
     * Kept as unparsed text; turning it into an AppCfgBean is left to whoever reads it, so a
     * malformed string only fails at that reader and not when this bean is filled.
     */
    private String appcfg;
    private String jbviplist;
    private String wkshareurlpre;

    public String getWxappid() {
        return wxappid;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public String getAlyloginsec() {
        return alyloginsec;
    }

    public void setAlyloginsec(String alyloginsec) {
        this.alyloginsec = alyloginsec;
    }

    public String getOssbucket() {
        return ossbucket;
    }

    public void setOssbucket(String ossbucket) {
        this.ossbucket = ossbucket;
    }

    public String getOssendpoint() {
        return ossendpoint;
    }

    public void setOssendpoint(String ossendpoint) {
        this.ossendpoint = ossendpoint;
    }

    public String getOsshttpurl() {
        return osshttpurl;
    }

    public void setOsshttpurl(String osshttpurl) {
        this.osshttpurl = osshttpurl;
    }

    public String getOssupdir() {
        return ossupdir;
    }

    public void setOssupdir(String ossupdir) {
        this.ossupdir = ossupdir;
    }

    public String getIsatwill() {
        return isatwill;
    }

    public void setIsatwill(String isatwill) {
        this.isatwill = isatwill;
    }

    public String getAppcfg() {
        return appcfg;
    }

    public void setAppcfg(String appcfg) {
        this.appcfg = appcfg;
    }

    /**
     * Also returned as raw text; each caller parses the VIP price list itself.
     */
    public String getJbviplist() {
        return jbviplist;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public String getWkshareurlpre() {
        return wkshareurlpre;
    }

    public void setWkshareurlpre(String wkshareurlpre) {
        this.wkshareurlpre = wkshareurlpre;
    }

}
