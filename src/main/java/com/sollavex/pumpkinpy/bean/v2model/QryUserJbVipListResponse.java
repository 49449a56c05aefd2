package com.sollavex.pumpkinpy.bean.v2model;

/**
 * VIP price list reply; rc "0" is success.
 */
public class QryUserJbVipListResponse {

    private String rc;
    private String rd;
    private ModelBean model;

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

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * jbviplist is the JSON text of the VIP price list.
     */
    public static class ModelBean {

        private String jbviplist;

        public String getJbviplist() {
            return jbviplist;
        }

        public void setJbviplist(String jbviplist) {
            this.jbviplist = jbviplist;
        }

    }
}
