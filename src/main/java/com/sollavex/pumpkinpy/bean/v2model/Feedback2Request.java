/*
 * Carries one feedback submission as thirteen String fields, all set at once by the single full
 * constructor and changeable afterwards through setters. Nothing here checks the text, phone or
 * picture fields, so empty or null values pass through as given.
 */
package com.sollavex.pumpkinpy.bean.v2model;

/**
 * A feedback: the common request fields, the kind, the text, a contact phone and up to three
 * picture URLs.
 */
public class Feedback2Request {

    private String t;
    private String qd;
    private String bimei;
    private String simei;
    private String did;
    private String uid;
    private String ver;
    private String type;
    private String content;
    /**
     * The phone is a plain String with no format check; any text, null included, is stored.
     */
    private String phone;
    private String pic1;
    private String pic2;
    /**
     * The three picture slots are separate fields, not a list: with two pictures the caller
     * decides what pic3 holds, for example null or an empty string, and a fourth picture has
     * nowhere to go.
     */
    private String pic3;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public String getBimei() {
        return bimei;
    }

    public void setBimei(String bimei) {
        this.bimei = bimei;
    }

    public String getSimei() {
        return simei;
    }

    public void setSimei(String simei) {
        this.simei = simei;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    /**
     * The only constructor takes thirteen Strings positionally; type, content and phone sit side
     * by side after ver, so swapping them compiles and is not caught here.
     */
    public Feedback2Request(String t, String qd, String bimei, String simei, String did, String uid, String ver, String type, String content, String phone, String pic1, String pic2, String pic3) {
        this.t = t;
        this.qd = qd;
        this.bimei = bimei;
        this.simei = simei;
        this.did = did;
        this.uid = uid;
        this.ver = ver;
        this.type = type;
        this.content = content;
        this.phone = phone;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
    }
}
