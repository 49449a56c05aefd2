/*
 * Holds a URL string, two int values (bgtimelen and bgsize) and two string flags (ismax and
 * issupported), with plain getters and setters that check nothing; a new instance holds nulls and
 * zeros until its setters run.
 */
package com.sollavex.pumpkinpy.bean;

public class UniversalUploadResponse {

    private String bgmusicurl;
    /**
     * bgtimelen and bgsize are ints, so any value above Integer.MAX_VALUE (2,147,483,647) cannot
     * be stored here.
     */
    private int bgtimelen;
    private int bgsize;
    private String ismax;
    private String issupported;

    public String getBgmusicurl() {
        return bgmusicurl;
    }

    public int getBgsize() {
        return bgsize;
    }

    public int getBgtimelen() {
        return bgtimelen;
    }

    public String getIsmax() {
        return ismax;
    }

    public String getIssupported() {
        return issupported;
    }

    public void setBgmusicurl(String bgmusicurl) {
        this.bgmusicurl = bgmusicurl;
    }

    public void setBgsize(int bgsize) {
        this.bgsize = bgsize;
    }

    public void setBgtimelen(int bgtimelen) {
        this.bgtimelen = bgtimelen;
    }

    public void setIsmax(String ismax) {
        this.ismax = ismax;
    }

    public void setIssupported(String issupported) {
        this.issupported = issupported;
    }
}
