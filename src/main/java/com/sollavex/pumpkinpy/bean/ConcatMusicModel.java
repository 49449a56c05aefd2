/*
 * Pairs a file path with an int delay, both required by the only constructor and changeable later
 * through setters; neither is checked, so a null path or negative delay is kept as given.
 */
package com.sollavex.pumpkinpy.bean;

public class ConcatMusicModel {

    private String filePath;
    private int delayTime;

    public ConcatMusicModel(String filePath, int delayTime) {
        this.filePath = filePath;
        this.delayTime = delayTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
