/*
 * Holds the coupon list reply: the payload type given to BaseResponse is a list of ModelBean, one
 * per coupon. Every coupon field is a String, including the money amounts and the time left, so
 * callers parse them before any arithmetic or comparison.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

import java.util.List;

/**
 * Coupon list reply; rc "0" is success.
 */
public class QryCouponResponse extends BaseResponse<List<QryCouponResponse.ModelBean>> {

    /**
     * One coupon: rmb its value and rmbtj the least price it applies to (decimal strings), mint the
     * seconds left, status "1" usable, cjsubtype the offer kind.
     */
    public static class ModelBean {

        private String yhqid;
        private String yhqdesp;
        private String desp;
        /**
         * Parse rmb and rmbtj as decimals, for example with BigDecimal, to keep cents exact: with
         * rmb "5.00" and rmbtj "30.00", a price of 29.90 does not qualify and a price of 30.00
         * does.
         */
        private String rmb;
        private String usedesp;
        /**
         * mint counts seconds, so "3600" is 60 minutes and "90" is 1 minute 30 seconds; a null or
         * non-numeric value makes Integer.parseInt throw a NumberFormatException.
         */
        private String mint;
        private String rmbtj;
        private String status;
        private String cjsubtype;

        public String getYhqid() {
            return yhqid;
        }

        public void setYhqid(String yhqid) {
            this.yhqid = yhqid;
        }

        public String getYhqdesp() {
            return yhqdesp;
        }

        public void setYhqdesp(String yhqdesp) {
            this.yhqdesp = yhqdesp;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        public String getUsedesp() {
            return usedesp;
        }

        public void setUsedesp(String usedesp) {
            this.usedesp = usedesp;
        }

        public String getMint() {
            return mint;
        }

        public void setMint(String mint) {
            this.mint = mint;
        }

        public String getRmbtj() {
            return rmbtj;
        }

        public void setRmbtj(String rmbtj) {
            this.rmbtj = rmbtj;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCjsubtype() {
            return cjsubtype;
        }

        public void setCjsubtype(String cjsubtype) {
            this.cjsubtype = cjsubtype;
        }

    }
}
