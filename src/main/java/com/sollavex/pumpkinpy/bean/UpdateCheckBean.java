/*
 * Carries an int code plus a nested DataBean payload, with getters and setters that check nothing.
 * Callers reach the payload fields through getData(), which returns null until setData has been
 * called, so checking it before use avoids a NullPointerException.
 */
package com.sollavex.pumpkinpy.bean;

public class UpdateCheckBean {

    private int code;
    /**
     * Stays null on a new instance; nothing in this class creates a DataBean automatically.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built without an outer UpdateCheckBean and then attached
     * to one through setData.
     */
    public static class DataBean {

        private int flag;
        private String updateInfo;
        private String url;
        private String md5;
        private String updateVersion;
        /**
         * dataSize is the only long field, so sizes beyond the int range, such as 3,000,000,000,
         * fit without overflow.
         */
        private long dataSize;
        private String urlIcon;

        public int getFlag() {
            return flag;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public String getUpdateVersion() {
            return updateVersion;
        }

        public long getDataSize() {
            return dataSize;
        }

        public String getUrlIcon() {
            return urlIcon;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setUpdateVersion(String updateVersion) {
            this.updateVersion = updateVersion;
        }

        public void setDataSize(long dataSize) {
            this.dataSize = dataSize;
        }

        public void setUrlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
        }
    }
}
