/*
 * Holds a name, a path, a size and an int playStatus, all given at construction and each
 * replaceable through its setter.
 */
package com.sollavex.pumpkinpy.bean.model;

public class LocalMusicModel {
    private String musicName;
    private String musicPath;
    /**
     * musicSize is a String, so any number it holds must be parsed before sizes can be compared or
     * summed.
     */
    private String musicSize;
    /**
     * A bare int with no range check; the meaning of each value is decided by the callers that set
     * it.
     */
    private int playStatus;

    public LocalMusicModel(String musicName, String musicPath, String musicSize, int playStatus) {
        this.musicName = musicName;
        this.musicPath = musicPath;
        this.musicSize = musicSize;
        this.playStatus = playStatus;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getMusicSize() {
        return musicSize;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setMusicSize(String musicSize) {
        this.musicSize = musicSize;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
