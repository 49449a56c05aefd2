package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

/**
 * VIP price list reply; rc "0" is success.
 */
public class QryUserJbVipListResponse extends BaseResponse<QryUserJbVipListResponse.ModelBean> {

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
