/*
 * Data holder for the payload of an update check. Each of the three fields has its own getter and
 * setter, with no checks or defaults, so a value that is never set stays null.
 */
package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Update info: uptype "2" forces the update; apkurl the package, despimgurl the picture shown.
 */
public class UpdateInfoResponse {

    /**
     * Kept as a String, not a number, so a value such as "2" has to be matched as text.
     */
    private String uptype;
    private String apkurl;
    private String despimgurl;

    public String getUptype() {
        return uptype;
    }

    public void setUptype(String uptype) {
        this.uptype = uptype;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getDespimgurl() {
        return despimgurl;
    }

    public void setDespimgurl(String despimgurl) {
        this.despimgurl = despimgurl;
    }

}
