/*
 * Holds one page of a work list: paging counters plus the works on that page. Each work is a
 * ListBean carrying its identifiers, text, voice, background music, volume and delay settings, and
 * timestamps. Fields start with Java defaults (null strings and list, zero numbers, false flags),
 * so a field that is never set reads back that way.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import java.util.List;

public class WorkListResponse {

    /**
     * Overall count of works across all pages, as opposed to the size of list, which covers only
     * this page.
     */
    private int total;
    /**
     * Kept as a String, unlike pages, which is an int. Comparing the two needs a parse, and a
     * non-numeric value would make Integer.parseInt throw.
     */
    private String curpage;
    private int pages;
    /**
     * firstPage and lastPage are stored flags, not derived from curpage and pages. They can
     * disagree with those counters if they are set separately.
     */
    private boolean firstPage;
    private boolean lastPage;
    /**
     * Stays null until setList is called, so callers should null-check before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCurpage() {
        return curpage;
    }

    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One work entry. It has two identifiers: a numeric id and a string wkid. Nothing here ties
     * them together, so callers must keep using whichever one they chose.
     */
    public static class ListBean {

        private String status;
        private String did;
        /**
         * The bgvolume and textvolume fields are held as strings rather than numbers, so any
         * arithmetic on them needs parsing first.
         */
        private String bgvolume;
        private int id;
        private String wkid;
        /**
         * Held as an opaque String, like status. The class checks no allowed values.
         */
        private String crgstatus;
        private String exttype;
        private String smpid;
        /**
         * Its own field, separate from the request-side uid that V2Request adds. Nothing here
         * keeps the two equal.
         */
        private String uid;
        private String bgmusic;
        private String wkname;
        private String musicpath;
        private String voiceauthor;
        private String headpath;
        private String speakercode;
        /**
         * textdelaytime and bgdelaytime are ints with no unit stated here. Keep whatever unit the
         * producer uses when comparing or scheduling with them.
         */
        private int textdelaytime;
        private String wktype;
        private String bgname;
        private String textvolume;
        /**
         * An int count, independent of content. Nothing recomputes it if content changes.
         */
        private int txtnum;
        /**
         * A String, like pitch, so parse it before using it numerically.
         */
        private String speechrate;
        /**
         * ctime and utime are longs, wide enough for epoch-millisecond values. The class itself
         * does no conversion.
         */
        private long ctime;
        private long utime;
        private int bgdelaytime;
        private String shareurl;
        // The work's text and pitch, as created (re-editing a work restores both)
        private String content;
        /**
         * content and pitch have getters only. No setter in this class assigns them, so they stay
         * null unless something fills the fields directly.
         */
        private String pitch;

        /**
         * Returns null when no content was filled in, so callers that restore a work's text must
         * handle that case.
         */
        public String getContent() {
            return content;
        }

        public String getPitch() {
            return pitch;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getBgvolume() {
            return bgvolume;
        }

        public void setBgvolume(String bgvolume) {
            this.bgvolume = bgvolume;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWkid() {
            return wkid;
        }

        public void setWkid(String wkid) {
            this.wkid = wkid;
        }

        public String getCrgstatus() {
            return crgstatus;
        }

        public void setCrgstatus(String crgstatus) {
            this.crgstatus = crgstatus;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBgmusic() {
            return bgmusic;
        }

        public void setBgmusic(String bgmusic) {
            this.bgmusic = bgmusic;
        }

        public String getWkname() {
            return wkname;
        }

        public void setWkname(String wkname) {
            this.wkname = wkname;
        }

        public String getMusicpath() {
            return musicpath;
        }

        public void setMusicpath(String musicpath) {
            this.musicpath = musicpath;
        }

        public String getVoiceauthor() {
            return voiceauthor;
        }

        public void setVoiceauthor(String voiceauthor) {
            this.voiceauthor = voiceauthor;
        }

        public String getHeadpath() {
            return headpath;
        }

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public String getSpeakercode() {
            return speakercode;
        }

        public void setSpeakercode(String speakercode) {
            this.speakercode = speakercode;
        }

        public int getTextdelaytime() {
            return textdelaytime;
        }

        public void setTextdelaytime(int textdelaytime) {
            this.textdelaytime = textdelaytime;
        }

        public String getWktype() {
            return wktype;
        }

        public void setWktype(String wktype) {
            this.wktype = wktype;
        }

        public String getBgname() {
            return bgname;
        }

        public void setBgname(String bgname) {
            this.bgname = bgname;
        }

        public String getTextvolume() {
            return textvolume;
        }

        public void setTextvolume(String textvolume) {
            this.textvolume = textvolume;
        }

        public int getTxtnum() {
            return txtnum;
        }

        public void setTxtnum(int txtnum) {
            this.txtnum = txtnum;
        }

        public String getSpeechrate() {
            return speechrate;
        }

        public void setSpeechrate(String speechrate) {
            this.speechrate = speechrate;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public int getBgdelaytime() {
            return bgdelaytime;
        }

        public void setBgdelaytime(int bgdelaytime) {
            this.bgdelaytime = bgdelaytime;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }
    }
}
