package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Reply to an audio upload.
 */
public class UploadMp3Response {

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
     * The uploaded audio's URL and its share link.
     */
    public static class ModelBean {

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
