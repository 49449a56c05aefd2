/*
 * Gathers thirteen values in one object: text content, speaker head, name and code, speech rate,
 * background music name and URL, two volumes, two delay times, an intonation value and oldwkid.
 * All of them are set by a single constructor, and each can be read and replaced through its
 * getter and setter. No field is validated, so volumes, delays and intonation keep any value the
 * caller passes.
 */
package com.sollavex.pumpkinpy.bean.event;

public class EditWorksBean {
    private String content;
    private String speakerHead;
    private String speakerName;
    private String speakerCode;
    /**
     * speechRate is a String while speakerIntonation is a float, so the two speech settings travel
     * in different types and must be converted separately.
     */
    private String speechRate;
    private String bgMusicName;
    private String bgMusicUrl;
    /**
     * textVolume and bgVolume are doubles with no bounds enforced here; a negative value or one
     * above 1.0 is stored as given.
     */
    private double textVolume;
    private double bgVolume;
    /**
     * The delay times are plain ints with no unit or range fixed by this class.
     */
    private int textDelayTime;
    private int bgDelayTime;
    private float speakerIntonation;
    private String oldwkid;

    /**
     * Parameters run in field declaration order from content to oldwkid. Many neighbouring
     * parameters share a type: the seven leading Strings, the two doubles and the two ints.
     * Swapping any two of them compiles without error but stores the values in the wrong fields.
     */
    public EditWorksBean(String content, String speakerHead, String speakerName, String speakerCode, String speechRate, String bgMusicName, String bgMusicUrl, double textVolume, double bgVolume, int textDelayTime, int bgDelayTime, float speakerIntonation, String oldwkid) {
        this.content = content;
        this.speakerHead = speakerHead;
        this.speakerName = speakerName;
        this.speakerCode = speakerCode;
        this.speechRate = speechRate;
        this.bgMusicName = bgMusicName;
        this.bgMusicUrl = bgMusicUrl;
        this.textVolume = textVolume;
        this.bgVolume = bgVolume;
        this.textDelayTime = textDelayTime;
        this.bgDelayTime = bgDelayTime;
        this.speakerIntonation = speakerIntonation;
        this.oldwkid = oldwkid;
    }

    public int getBgDelayTime() {
        return bgDelayTime;
    }

    public String getBgMusicName() {
        return bgMusicName;
    }

    public String getBgMusicUrl() {
        return bgMusicUrl;
    }

    public double getBgVolume() {
        return bgVolume;
    }

    public String getContent() {
        return content;
    }

    public String getOldwkid() {
        return oldwkid;
    }

    public String getSpeakerCode() {
        return speakerCode;
    }

    public String getSpeakerHead() {
        return speakerHead;
    }

    public float getSpeakerIntonation() {
        return speakerIntonation;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getSpeechRate() {
        return speechRate;
    }

    public int getTextDelayTime() {
        return textDelayTime;
    }

    public double getTextVolume() {
        return textVolume;
    }

    public void setBgDelayTime(int bgDelayTime) {
        this.bgDelayTime = bgDelayTime;
    }

    public void setBgMusicName(String bgMusicName) {
        this.bgMusicName = bgMusicName;
    }

    public void setBgMusicUrl(String bgMusicUrl) {
        this.bgMusicUrl = bgMusicUrl;
    }

    public void setBgVolume(double bgVolume) {
        this.bgVolume = bgVolume;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOldwkid(String oldwkid) {
        this.oldwkid = oldwkid;
    }

    public void setSpeakerCode(String speakerCode) {
        this.speakerCode = speakerCode;
    }

    public void setSpeakerHead(String speakerHead) {
        this.speakerHead = speakerHead;
    }

    public void setSpeakerIntonation(float speakerIntonation) {
        this.speakerIntonation = speakerIntonation;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public void setSpeechRate(String speechRate) {
        this.speechRate = speechRate;
    }

    public void setTextDelayTime(int textDelayTime) {
        this.textDelayTime = textDelayTime;
    }

    public void setTextVolume(double textVolume) {
        this.textVolume = textVolume;
    }
}
