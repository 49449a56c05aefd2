/*
 * Carries the reply to creating an order: an id, an Alipay order string and a nested object of
 * WeChat pay fields. The nested bean's toString serialises it with Gson, so its field names and
 * the package mapping decide the JSON keys the pay call gets.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A new VIP order: its id and the pay parameters for Alipay and WeChat.
 */
public class CashOrderResponse2 {

    private String crgid;
    private String orderstr4alipay;
    /**
     * A nested object, not a string; it is null when the reply has no WeChat parameters.
     */
    private Orderparams4webchatBean orderparams4webchat;

    public String getCrgid() {
        return crgid;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public String getOrderstr4alipay() {
        return orderstr4alipay;
    }

    public void setOrderstr4alipay(String orderstr4alipay) {
        this.orderstr4alipay = orderstr4alipay;
    }

    public Orderparams4webchatBean getOrderparams4webchat() {
        return orderparams4webchat;
    }

    public void setOrderparams4webchat(Orderparams4webchatBean orderparams4webchat) {
        this.orderparams4webchat = orderparams4webchat;
    }

    /**
     * WeChat pay parameters of an order; toString gives them as JSON for the pay call.
     */
    public static class Orderparams4webchatBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Held as text, not a number, so toString writes it as a quoted string exactly as it was
         * received.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public String toString() {
            // A new Gson is made on each call. With Gson's default settings a null field is left
            // out, so, for example, an unset sign gives no "sign" key.
            return new Gson().toJson(this);
        }
    }
}
