package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Envelope of a v2 reply: rc 0 is success, rd the message, model the payload.
 * rc starts at -1, so a reply that could not be decoded (and leaves the fields unset) never reads as
 * success.
 */
public class ResultV2<T> {

    private int rc = -1;
    private String rd;
    private String rid;
    private T model;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

}
