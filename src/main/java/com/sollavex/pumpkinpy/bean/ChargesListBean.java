/*
 * Holds four String fields with getters and setters and no logic; all stay null until set, and any
 * numeric meaning must be parsed by the caller.
 */
package com.sollavex.pumpkinpy.bean;

public class ChargesListBean {

    private String jb;
    private String rmb;
    private String txtmax;
    private String txtmin;

    public String getJb() {
        return jb;
    }

    public String getRmb() {
        return rmb;
    }

    public String getTxtmax() {
        return txtmax;
    }

    public String getTxtmin() {
        return txtmin;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setTxtmax(String txtmax) {
        this.txtmax = txtmax;
    }

    public void setTxtmin(String txtmin) {
        this.txtmin = txtmin;
    }
}
