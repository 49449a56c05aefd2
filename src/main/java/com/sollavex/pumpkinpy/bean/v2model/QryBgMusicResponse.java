/*
 * Holds the background music reply as a two-level tree: the payload type given to BaseResponse is
 * a list of categories, and each category holds its tracks in bgmusicList. Tracks carry server
 * fields plus one client-side field, playStatus, so one object serves both as received data and as
 * list-item state.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.bean.BaseResponse;

import java.util.List;

/**
 * Background music reply; rc "0" is success.
 */
public class QryBgMusicResponse extends BaseResponse<List<QryBgMusicResponse.ModelBean>> {

    /**
     * One music category.
     */
    public static class ModelBean {

        private String catsubname;
        /**
         * Null when a category arrives without tracks, so iterate only after a null check.
         */
        private List<BgmusicListBean> bgmusicList;

        public String getCatsubname() {
            return catsubname;
        }

        public void setCatsubname(String catsubname) {
            this.catsubname = catsubname;
        }

        public List<BgmusicListBean> getBgmusicList() {
            return bgmusicList;
        }

        public void setBgmusicList(List<BgmusicListBean> bgmusicList) {
            this.bgmusicList = bgmusicList;
        }

        /**
         * One background track: bgtimelen in milliseconds, bgstatus "1" shown, playStatus the client's
         * player state.
         */
        public static class BgmusicListBean {

            private String bgname;
            private String bgmusicurl;
            private String bgstatus;
            /**
             * Held as int milliseconds: 95000 is 95 seconds, shown as 1:35 after dividing by 1000
             * and splitting into 60-second minutes.
             */
            private int bgtimelen;
            /**
             * Starts at 0 on every new track object, so a freshly loaded list begins with every
             * track in state 0.
             */
            private int playStatus;

            public String getBgname() {
                return bgname;
            }

            public void setBgname(String bgname) {
                this.bgname = bgname;
            }

            public String getBgmusicurl() {
                return bgmusicurl;
            }

            public void setBgmusicurl(String bgmusicurl) {
                this.bgmusicurl = bgmusicurl;
            }

            public String getBgstatus() {
                return bgstatus;
            }

            public void setBgstatus(String bgstatus) {
                this.bgstatus = bgstatus;
            }

            public int getBgtimelen() {
                return bgtimelen;
            }

            public void setBgtimelen(int bgtimelen) {
                this.bgtimelen = bgtimelen;
            }

            public int getPlayStatus() {
                return playStatus;
            }

            public void setPlayStatus(int playStatus) {
                this.playStatus = playStatus;
            }

        }
    }
}
