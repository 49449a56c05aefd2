/*
 * Typed reply to an audio upload: BaseResponse carries the envelope and ModelBean carries the
 * payload. ModelBean's two links are bare fields with a getter and setter each, and either stays
 * null until it is set.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

/**
 * Reply to an audio upload.
 */
public class UploadMp3Response extends BaseResponse<UploadMp3Response.ModelBean> {

    /**
     * The uploaded audio's URL and its share link.
     */
    public static class ModelBean {

        /**
         * The two URLs are separate fields, so one can be set while the other stays null.
         */
        private String mp3url;
        private String shareurl;

        public String getMp3url() {
            return mp3url;
        }

        public void setMp3url(String mp3url) {
            this.mp3url = mp3url;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

    }
}
