package com.sollavex.pumpkinpy.bean.v2model;

import java.util.List;

/**
 * Coupon list reply; rc "0" is success.
 */
public class QryCouponResponse {

    private String rc;
    private String rd;
    private List<ModelBean> model;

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

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    /**
     * One coupon: rmb its value and rmbtj the least price it applies to (decimal strings), mint the
     * seconds left, status "1" usable, cjsubtype the offer kind.
     */
    public static class ModelBean {

        private String yhqid;
        private String yhqdesp;
        private String desp;
        private String rmb;
        private String usedesp;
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
