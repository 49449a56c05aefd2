/*
 * Holds a pay type and two show-status strings, set together by the only constructor and
 * changeable by setters. The constructor takes paytype, then wxpayshowstatus, then
 * alipayshowstatus; all three are Strings, so passing them in a swapped order still compiles.
 */
package com.sollavex.pumpkinpy.bean;

public class PayConfigBean {

    private String paytype;
    private String wxpayshowstatus;
    private String alipayshowstatus;

    public PayConfigBean(String paytype, String wxpayshowstatus, String alipayshowstatus) {
        this.paytype = paytype;
        this.wxpayshowstatus = wxpayshowstatus;
        this.alipayshowstatus = alipayshowstatus;
    }

    public String getAlipayshowstatus() {
        return alipayshowstatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getWxpayshowstatus() {
        return wxpayshowstatus;
    }

    public void setAlipayshowstatus(String alipayshowstatus) {
        this.alipayshowstatus = alipayshowstatus;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setWxpayshowstatus(String wxpayshowstatus) {
        this.wxpayshowstatus = wxpayshowstatus;
    }
}
