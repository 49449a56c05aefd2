/*
 * Holds one sound entry with a numeric id, times and play status plus String name, description,
 * URL and speaker id, all mutable with no logic. Unlike the String times in BillCashBean, ctime
 * and utime are longs here, so they read 0 rather than null when absent.
 */
package com.sollavex.pumpkinpy.bean;

public class LiveExampleMusicModel {

    private long ctime;
    private int id;
    /**
     * Plain int with no named constants, so callers set and read its codes; unset it reads as 0.
     */
    private int playStatus;
    private String sounddesp;
    private String soundname;
    private String soundurl;
    private String speakerid;
    private long utime;

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getSounddesp() {
        return sounddesp;
    }

    public String getSoundname() {
        return soundname;
    }

    public String getSoundurl() {
        return soundurl;
    }

    public String getSpeakerid() {
        return speakerid;
    }

    public long getUtime() {
        return utime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setSounddesp(String sounddesp) {
        this.sounddesp = sounddesp;
    }

    public void setSoundname(String soundname) {
        this.soundname = soundname;
    }

    public void setSoundurl(String soundurl) {
        this.soundurl = soundurl;
    }

    public void setSpeakerid(String speakerid) {
        this.speakerid = speakerid;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }
}
