/*
 * Holds one application configuration record as plain mutable fields: five Strings plus a nested
 * PayConfigBean and SensitiveConfigBean, each with a getter and setter and no logic or validation.
 * Every field stays null until a setter or deserializer fills it, so callers must null-check the
 * nested beans before reading through them.
 */
package com.sollavex.pumpkinpy.bean;

public class AppCfgBean {

    private String customerserviceconfig;
    private String customerserviceqrcode;
    /**
     * Kept as a String, not a boolean, so any check on it compares text; null means it was never
     * set.
     */
    private String issensitivecheck;
    private String kfurl;

    /**
     * The getter returns this same instance, so changes made through it show here too.
     */
    private PayConfigBean payconfig;
    private String qyid;

    private SensitiveConfigBean sensitiveconfig;

    public String getCustomerserviceconfig() {
        return customerserviceconfig;
    }

    public String getCustomerserviceqrcode() {
        return customerserviceqrcode;
    }

    public String getIssensitivecheck() {
        return issensitivecheck;
    }

    public String getKfurl() {
        return kfurl;
    }

    public PayConfigBean getPayconfig() {
        return payconfig;
    }

    public String getQyid() {
        return qyid;
    }

    public SensitiveConfigBean getSensitiveconfig() {
        return sensitiveconfig;
    }

    public void setCustomerserviceconfig(String customerserviceconfig) {
        this.customerserviceconfig = customerserviceconfig;
    }

    public void setCustomerserviceqrcode(String customerserviceqrcode) {
        this.customerserviceqrcode = customerserviceqrcode;
    }

    public void setIssensitivecheck(String issensitivecheck) {
        this.issensitivecheck = issensitivecheck;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public void setPayconfig(PayConfigBean payconfig) {
        this.payconfig = payconfig;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public void setSensitiveconfig(SensitiveConfigBean sensitiveconfig) {
        this.sensitiveconfig = sensitiveconfig;
    }
}
