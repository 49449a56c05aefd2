package com.sollavex.pumpkinpy.bean.v2model;

import java.util.List;

/**
 * Reply to a save: rc "0" and one entry per saved work.
 */
public class CrtWorkResponse {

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
     * A saved work's id.
     */
    public static class ModelBean {

        private String wkid;

        public String getWkid() {
            return wkid;
        }

        public void setWkid(String wkid) {
            this.wkid = wkid;
        }

    }
}
