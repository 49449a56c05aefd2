package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

import java.util.List;

/**
 * Reply to a save: rc "0" and one entry per saved work.
 */
public class CrtWorkResponse extends BaseResponse<List<CrtWorkResponse.ModelBean>> {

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
