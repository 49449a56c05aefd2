package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Plain reply of a call without payload; rc "0" is success.
 */
public class PublicResponse {

    private String rc;
    private String rd;

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

}
