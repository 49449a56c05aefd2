/*
 * Holds one record of twenty-eight values: int id and headId, text fields for names, speaker,
 * speech rate, music, paths and other text, two double volumes, two int delays, a boolean edit
 * flag, a share URL, several short string fields such as coid and wkid, an int txtnum, a long
 * ctime and pitch. The constructor takes twenty-seven of these values, and only pitch is left out.
 * Each getter and setter reads or writes its field directly with no validation, so any value the
 * caller supplies is kept unchanged.
 */
package com.sollavex.pumpkinpy.bean.model;

public class WorksModel {
    /**
     * id and headId are ints, while coid, wkid and crgid are Strings, so comparing or mixing them
     * requires explicit conversion.
     */
    private int id;
    private int headId;
    private String headPath;
    private String worksName;
    private String voiceAuthor;
    private String speakerCode;
    /**
     * speechRate is a String here as it is in EditWorksBean, so the value can pass between the two
     * types without conversion.
     */
    private String speechRate;
    private String bgName;
    private String bgMusic;
    private String musicPath;
    private String musicLrc;
    private String voiceText;
    private String textMusic;
    /**
     * textVolume, bgVolume, textDelayTime and bgDelayTime have the same types as the matching
     * fields of EditWorksBean (double, double, int, int), so their values can be copied across
     * directly.
     */
    private double textVolume;
    private double bgVolume;
    private int textDelayTime;
    private int bgDelayTime;
    /**
     * Read through isShowEdit() and written through setShowEdit, the JavaBean pattern for a
     * boolean property named showEdit.
     */
    private boolean isShowEdit;
    private String shareUrl;

    private String coid;
    private String wkid;
    private String wktype;
    private String crgstatus;
    private String crgid;
    private int txtnum;
    /**
     * ctime is the only long field, so values beyond Integer.MAX_VALUE (2,147,483,647) fit here
     * without overflow.
     */
    private long ctime;
    private String exttype;
    /**
     * Not set by the constructor, so it stays null on every new instance until setPitch is called;
     * any code that reads it must handle null.
     */
    private String pitch;

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    /**
     * Parameters follow field declaration order from id to exttype. Long runs of neighbouring
     * Strings, the two doubles and the two ints share types, so swapping two of them compiles
     * cleanly but stores values in the wrong fields.
     */
    public WorksModel(int id, int headId, String headPath, String worksName, String voiceAuthor, String speakerCode, String speechRate, String bgName, String bgMusic, String musicPath, String musicLrc, String voiceText, String textMusic, double textVolume, double bgVolume, int textDelayTime, int bgDelayTime, boolean isShowEdit, String shareUrl, String coid, String wkid, String wktype, String crgstatus, String crgid, int txtnum, long ctime, String exttype) {
        this.id = id;
        this.headId = headId;
        this.headPath = headPath;
        this.worksName = worksName;
        this.voiceAuthor = voiceAuthor;
        this.speakerCode = speakerCode;
        this.speechRate = speechRate;
        this.bgName = bgName;
        this.bgMusic = bgMusic;
        this.musicPath = musicPath;
        this.musicLrc = musicLrc;
        this.voiceText = voiceText;
        this.textMusic = textMusic;
        this.textVolume = textVolume;
        this.bgVolume = bgVolume;
        this.textDelayTime = textDelayTime;
        this.bgDelayTime = bgDelayTime;
        this.isShowEdit = isShowEdit;
        this.shareUrl = shareUrl;
        this.coid = coid;
        this.wkid = wkid;
        this.wktype = wktype;
        this.crgstatus = crgstatus;
        this.crgid = crgid;
        this.txtnum = txtnum;
        this.ctime = ctime;
        this.exttype = exttype;
    }

    public int getBgDelayTime() {
        return bgDelayTime;
    }

    public String getBgMusic() {
        return bgMusic;
    }

    public String getBgName() {
        return bgName;
    }

    public double getBgVolume() {
        return bgVolume;
    }

    public String getCoid() {
        return coid;
    }

    public String getCrgid() {
        return crgid;
    }

    public String getCrgstatus() {
        return crgstatus;
    }

    public long getCtime() {
        return ctime;
    }

    public String getExttype() {
        return exttype;
    }

    public int getHeadId() {
        return headId;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getId() {
        return id;
    }

    public String getMusicLrc() {
        return musicLrc;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSpeakerCode() {
        return speakerCode;
    }

    public String getSpeechRate() {
        return speechRate;
    }

    public int getTextDelayTime() {
        return textDelayTime;
    }

    public String getTextMusic() {
        return textMusic;
    }

    public double getTextVolume() {
        return textVolume;
    }

    public int getTxtnum() {
        return txtnum;
    }

    public String getVoiceAuthor() {
        return voiceAuthor;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public String getWkid() {
        return wkid;
    }

    public String getWktype() {
        return wktype;
    }

    public String getWorksName() {
        return worksName;
    }

    public boolean isShowEdit() {
        return isShowEdit;
    }

    public void setBgDelayTime(int bgDelayTime) {
        this.bgDelayTime = bgDelayTime;
    }

    public void setBgMusic(String bgMusic) {
        this.bgMusic = bgMusic;
    }

    public void setBgName(String bgName) {
        this.bgName = bgName;
    }

    public void setBgVolume(double bgVolume) {
        this.bgVolume = bgVolume;
    }

    public void setCoid(String coid) {
        this.coid = coid;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public void setCrgstatus(String crgstatus) {
        this.crgstatus = crgstatus;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setExttype(String exttype) {
        this.exttype = exttype;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMusicLrc(String musicLrc) {
        this.musicLrc = musicLrc;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    public void setSpeakerCode(String speakerCode) {
        this.speakerCode = speakerCode;
    }

    public void setSpeechRate(String speechRate) {
        this.speechRate = speechRate;
    }

    public void setTextDelayTime(int textDelayTime) {
        this.textDelayTime = textDelayTime;
    }

    public void setTextMusic(String textMusic) {
        this.textMusic = textMusic;
    }

    public void setTextVolume(double textVolume) {
        this.textVolume = textVolume;
    }

    public void setTxtnum(int txtnum) {
        this.txtnum = txtnum;
    }

    public void setVoiceAuthor(String voiceAuthor) {
        this.voiceAuthor = voiceAuthor;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public void setWkid(String wkid) {
        this.wkid = wkid;
    }

    public void setWktype(String wktype) {
        this.wktype = wktype;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }
}
