/*
 * Carries a save-works request as plain state: the outer object holds seven common String fields
 * and a list of ListBean entries, one per work, and each ListBean holds that work's settings as
 * Strings. Both classes are built through their full constructors, which are their only
 * constructors, so every field except ListBean.pitch is fixed at creation and can be changed
 * afterwards through setters. Nothing here validates, copies or converts a value; the list and the
 * strings are kept by reference exactly as given.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import java.util.ArrayList;

/**
 * Request that saves works: the common request fields and the works.
 */
public class CrtWorkRequest {

    /**
     * The seven common fields are all String and are filled positionally by the constructor in the
     * order t, qd, bimei, simei, did, uid, ver; since they share one type, a swapped argument
     * still compiles and is sent unnoticed.
     */
    private String t;
    private String qd;
    private String bimei;
    private String simei;
    private String did;
    private String uid;
    private String ver;
    /**
     * Declared as ArrayList rather than List, so callers must hand over an ArrayList; the
     * constructor and setList keep the caller's instance, so adding to that list later also
     * changes this request. A null list is accepted and stays null.
     */
    private ArrayList<ListBean> list;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public String getBimei() {
        return bimei;
    }

    public void setBimei(String bimei) {
        this.bimei = bimei;
    }

    public String getSimei() {
        return simei;
    }

    public void setSimei(String simei) {
        this.simei = simei;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change what the
     * request holds.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; passing an ArrayList that another request already holds
     * makes both requests share it.
     */
    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * The only constructor: there is no no-argument one, so a new field must either be added here
     * or be set afterwards through its setter.
     */
    public CrtWorkRequest(String t, String qd, String bimei, String simei, String did, String uid, String ver, ArrayList<ListBean> list) {
        this.t = t;
        this.qd = qd;
        this.bimei = bimei;
        this.simei = simei;
        this.did = did;
        this.uid = uid;
        this.ver = ver;
        this.list = list;
    }

    /**
     * One work to create or, with oldwkid set, to replace: its settings and the URL of its audio
     * (musicpath).
     */
    public static class ListBean {

        /**
         * Every work setting is a String, including ones that read like numbers such as
         * speechrate, textvolume, bgvolume, textdelaytime and bgdelaytime, so no range or format
         * is checked here; whatever text the caller passes is what the request carries.
         */
        private String wktype;
        private String wkname;
        private String headpath;
        private String voiceauthor;
        private String speakercode;
        private String speechrate;
        private String bgname;
        private String bgmusic;
        private String content;
        private String textvolume;
        private String bgvolume;
        private String textdelaytime;
        private String bgdelaytime;
        private String musicpath;
        private String shareurl;
        private String exttype;
        /**
         * smpid, isvip, crgid and zbid pass through unchanged as Strings; this class gives them no
         * meaning, so any rule on their values lives with the code that builds or reads the
         * request.
         */
        private String smpid;
        private String isvip;
        private String crgid;
        private String zbid;
        private String emotion;
        private String volume;
        private String feature;
        private String oldwkid;
        // The pitch the work was made with, so that re-editing it restores the pitch too
        private String pitch;

        public String getWktype() {
            return wktype;
        }

        public void setWktype(String wktype) {
            this.wktype = wktype;
        }

        public String getWkname() {
            return wkname;
        }

        public void setWkname(String wkname) {
            this.wkname = wkname;
        }

        public String getHeadpath() {
            return headpath;
        }

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public String getVoiceauthor() {
            return voiceauthor;
        }

        public void setVoiceauthor(String voiceauthor) {
            this.voiceauthor = voiceauthor;
        }

        public String getSpeakercode() {
            return speakercode;
        }

        public void setSpeakercode(String speakercode) {
            this.speakercode = speakercode;
        }

        public String getSpeechrate() {
            return speechrate;
        }

        public void setSpeechrate(String speechrate) {
            this.speechrate = speechrate;
        }

        public String getBgname() {
            return bgname;
        }

        public void setBgname(String bgname) {
            this.bgname = bgname;
        }

        public String getBgmusic() {
            return bgmusic;
        }

        public void setBgmusic(String bgmusic) {
            this.bgmusic = bgmusic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTextvolume() {
            return textvolume;
        }

        public void setTextvolume(String textvolume) {
            this.textvolume = textvolume;
        }

        public String getBgvolume() {
            return bgvolume;
        }

        public void setBgvolume(String bgvolume) {
            this.bgvolume = bgvolume;
        }

        public String getTextdelaytime() {
            return textdelaytime;
        }

        public void setTextdelaytime(String textdelaytime) {
            this.textdelaytime = textdelaytime;
        }

        public String getBgdelaytime() {
            return bgdelaytime;
        }

        public void setBgdelaytime(String bgdelaytime) {
            this.bgdelaytime = bgdelaytime;
        }

        public String getMusicpath() {
            return musicpath;
        }

        public void setMusicpath(String musicpath) {
            this.musicpath = musicpath;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getExttype() {
            return exttype;
        }

        public void setExttype(String exttype) {
            this.exttype = exttype;
        }

        public String getSmpid() {
            return smpid;
        }

        public void setSmpid(String smpid) {
            this.smpid = smpid;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getCrgid() {
            return crgid;
        }

        public void setCrgid(String crgid) {
            this.crgid = crgid;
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

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getOldwkid() {
            return oldwkid;
        }

        public void setOldwkid(String oldwkid) {
            this.oldwkid = oldwkid;
        }

        /**
         * pitch is not among the constructor's parameters, so it stays null unless this setter is
         * called after construction; a ListBean built from a saved work has to call it for the
         * pitch to go along.
         */
        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        /**
         * Takes 24 String parameters in field order from wktype to oldwkid; because all share one
         * type, the order is the only guard. For example, passing bgvolume where textvolume
         * belongs compiles and silently swaps the two volumes.
         */
        public ListBean(String wktype, String wkname, String headpath, String voiceauthor, String speakercode, String speechrate, String bgname, String bgmusic, String content, String textvolume, String bgvolume, String textdelaytime, String bgdelaytime, String musicpath, String shareurl, String exttype, String smpid, String isvip, String crgid, String zbid, String emotion, String volume, String feature, String oldwkid) {
            this.wktype = wktype;
            this.wkname = wkname;
            this.headpath = headpath;
            this.voiceauthor = voiceauthor;
            this.speakercode = speakercode;
            this.speechrate = speechrate;
            this.bgname = bgname;
            this.bgmusic = bgmusic;
            this.content = content;
            this.textvolume = textvolume;
            this.bgvolume = bgvolume;
            this.textdelaytime = textdelaytime;
            this.bgdelaytime = bgdelaytime;
            this.musicpath = musicpath;
            this.shareurl = shareurl;
            this.exttype = exttype;
            this.smpid = smpid;
            this.isvip = isvip;
            this.crgid = crgid;
            this.zbid = zbid;
            this.emotion = emotion;
            this.volume = volume;
            this.feature = feature;
            this.oldwkid = oldwkid;
        }
    }
}
