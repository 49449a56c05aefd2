package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Result of one synthesis: the URL of the audio and its length in seconds.
 */
public class SyncTtsResponse {

    private String audiourl;
    private int ttstime;

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public int getTtstime() {
        return ttstime;
    }

    public void setTtstime(int ttstime) {
        this.ttstime = ttstime;
    }

}
