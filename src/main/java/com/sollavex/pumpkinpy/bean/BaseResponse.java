/*
 * Generic envelope for a reply: a payload of type T in model plus three String fields, all mutable
 * and unchecked, so model is null until set and the caller picks T.
 */
package com.sollavex.pumpkinpy.bean;

public class BaseResponse<T> {

    private T model;
    private String rc;
    private String rd;
    private String rid;

    public T getModel() {
        return model;
    }

    public String getRc() {
        return rc;
    }

    public String getRd() {
        return rd;
    }

    public String getRid() {
        return rid;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
