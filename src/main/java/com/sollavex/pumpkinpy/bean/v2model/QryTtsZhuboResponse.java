/*
 * Holds the speaker list reply as two independent collections: defaultTtszhuboList, a flat strip
 * of DefaultTtszhuboListBean, and ttsZhuboAllList, categories that each hold ZhuboListBean
 * entries. The two speaker classes repeat the same server fields (speakercode, zbid, emotion,
 * speed, pitch and others) without a shared type, so a field added to one is not present in the
 * other. Both also keep client-side state next to the server data, so each object is a list item
 * as well as a reply record. No class declares a constructor, so every field starts at its Java
 * default.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import java.util.List;

/**
 * The speakers: the default strip and every category.
 */
public class QryTtsZhuboResponse {

    /**
     * Either list is null until set; a reply that carries only one of the two leaves the other
     * null, so check both before looping.
     */
    private List<DefaultTtszhuboListBean> defaultTtszhuboList;
    private List<TtsZhuboAllListBean> ttsZhuboAllList;

    public List<DefaultTtszhuboListBean> getDefaultTtszhuboList() {
        return defaultTtszhuboList;
    }

    public void setDefaultTtszhuboList(List<DefaultTtszhuboListBean> defaultTtszhuboList) {
        this.defaultTtszhuboList = defaultTtszhuboList;
    }

    public List<TtsZhuboAllListBean> getTtsZhuboAllList() {
        return ttsZhuboAllList;
    }

    public void setTtsZhuboAllList(List<TtsZhuboAllListBean> ttsZhuboAllList) {
        this.ttsZhuboAllList = ttsZhuboAllList;
    }

    /**
     * A speaker of the default strip. emotion is the JSON text of a list of EmotionListBean; speed and
     * pitch are numeric strings. emotionCode, emotionTitle, select and playStatus (0 idle, 1 loading,
     * 2 playing) are kept by the client.
     */
    public static class DefaultTtszhuboListBean {

        /**
         * The server fields of this class are all Strings, including pause, ispitch and isemotion,
         * so their values are compared as text.
         */
        private String speakercode;
        private String speakername;
        private String zbcover;
        private String zbdesp;
        private String zbid;
        private String pause;
        private String ispitch;
        /**
         * Holds text, not parsed objects: reading the emotions means parsing this string, and a
         * null or empty value leaves nothing to parse.
         */
        private String emotion;
        private String feature;
        private String isemotion;
        private String zbmusicurl;
        /**
         * speed and pitch need parsing before arithmetic; Float.parseFloat throws a
         * NullPointerException on a null value and a NumberFormatException on a non-numeric one.
         */
        private String speed;
        private String pitch;
        /**
         * emotionCode and emotionTitle are client fields with no counterpart in ZhuboListBean;
         * they stay null until the client sets them, so a speaker with no emotion chosen reads
         * null for both.
         */
        private String emotionCode;
        private String emotionTitle;
        /**
         * select starts false and playStatus starts 0, the idle state, on every new object, so a
         * freshly received strip shows nothing selected and nothing playing.
         */
        private boolean select;
        private int playStatus;

        public String getSpeakercode() {
            return speakercode;
        }

        public void setSpeakercode(String speakercode) {
            this.speakercode = speakercode;
        }

        public String getSpeakername() {
            return speakername;
        }

        public void setSpeakername(String speakername) {
            this.speakername = speakername;
        }

        public String getZbcover() {
            return zbcover;
        }

        public void setZbcover(String zbcover) {
            this.zbcover = zbcover;
        }

        public String getZbdesp() {
            return zbdesp;
        }

        public void setZbdesp(String zbdesp) {
            this.zbdesp = zbdesp;
        }

        public String getZbid() {
            return zbid;
        }

        public void setZbid(String zbid) {
            this.zbid = zbid;
        }

        public String getPause() {
            return pause;
        }

        public void setPause(String pause) {
            this.pause = pause;
        }

        public String getIspitch() {
            return ispitch;
        }

        public void setIspitch(String ispitch) {
            this.ispitch = ispitch;
        }

        public String getEmotion() {
            return emotion;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getIsemotion() {
            return isemotion;
        }

        public void setIsemotion(String isemotion) {
            this.isemotion = isemotion;
        }

        public String getZbmusicurl() {
            return zbmusicurl;
        }

        public void setZbmusicurl(String zbmusicurl) {
            this.zbmusicurl = zbmusicurl;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getPitch() {
            return pitch;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public String getEmotionCode() {
            return emotionCode;
        }

        public void setEmotionCode(String emotionCode) {
            this.emotionCode = emotionCode;
        }

        public String getEmotionTitle() {
            return emotionTitle;
        }

        public void setEmotionTitle(String emotionTitle) {
            this.emotionTitle = emotionTitle;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry; nothing here clears the flag on other entries, so several
         * entries can read true at once.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        /**
         * Takes any int; only 0, 1 and 2 have meanings in the class comment, and nothing here
         * rejects other values.
         */
        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

    }

    /**
     * One speaker category with its speakers.
     */
    public static class TtsZhuboAllListBean {

        /**
         * catname is a plain String label; a category whose zhuboList is null has no speakers to
         * show, so check it before iterating.
         */
        private String catname;
        private List<ZhuboListBean> zhuboList;

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public List<ZhuboListBean> getZhuboList() {
            return zhuboList;
        }

        public void setZhuboList(List<ZhuboListBean> zhuboList) {
            this.zhuboList = zhuboList;
        }

        /**
         * A speaker of a category. zbstatus "1" is shown; hot "1" marks hot, "2" new; playStatus is the
         * client's sample player state (0 idle, 1 loading, 2 playing).
         */
        public static class ZhuboListBean {

            /**
             * Shares most server fields with DefaultTtszhuboListBean but adds zbstatus and hot and
             * lacks emotionCode, emotionTitle and select, so moving a speaker between the two
             * types means copying fields one by one.
             */
            private String speakername;
            private String zbcover;
            private String speakercode;
            private String zbdesp;
            private String zbid;
            /**
             * emotion here is a plain String like the rest; nothing in this class parses it.
             */
            private String emotion;
            private String pause;
            private String ispitch;
            private String feature;
            private String isemotion;
            private String zbmusicurl;
            private String speed;
            private String pitch;
            /**
             * zbstatus and hot are codes compared as strings: "1".equals(getHot()) marks hot,
             * "2".equals(getHot()) marks new, and any other value, null included, matches neither.
             */
            private String zbstatus;
            private String hot;
            /**
             * Starts at 0, idle, on each new object and changes only through setPlayStatus; each
             * entry keeps its own state, so marking one entry 2 does not reset another.
             */
            private int playStatus;

            public String getSpeakername() {
                return speakername;
            }

            public void setSpeakername(String speakername) {
                this.speakername = speakername;
            }

            public String getZbcover() {
                return zbcover;
            }

            public void setZbcover(String zbcover) {
                this.zbcover = zbcover;
            }

            public String getSpeakercode() {
                return speakercode;
            }

            public void setSpeakercode(String speakercode) {
                this.speakercode = speakercode;
            }

            public String getZbdesp() {
                return zbdesp;
            }

            public void setZbdesp(String zbdesp) {
                this.zbdesp = zbdesp;
            }

            public String getZbid() {
                return zbid;
            }

            public void setZbid(String zbid) {
                this.zbid = zbid;
            }

            public String getEmotion() {
                return emotion;
            }

            public void setEmotion(String emotion) {
                this.emotion = emotion;
            }

            public String getPause() {
                return pause;
            }

            public void setPause(String pause) {
                this.pause = pause;
            }

            public String getIspitch() {
                return ispitch;
            }

            public void setIspitch(String ispitch) {
                this.ispitch = ispitch;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public String getIsemotion() {
                return isemotion;
            }

            public void setIsemotion(String isemotion) {
                this.isemotion = isemotion;
            }

            public String getZbmusicurl() {
                return zbmusicurl;
            }

            public void setZbmusicurl(String zbmusicurl) {
                this.zbmusicurl = zbmusicurl;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public String getPitch() {
                return pitch;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public String getZbstatus() {
                return zbstatus;
            }

            public void setZbstatus(String zbstatus) {
                this.zbstatus = zbstatus;
            }

            public String getHot() {
                return hot;
            }

            public void setHot(String hot) {
                this.hot = hot;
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
