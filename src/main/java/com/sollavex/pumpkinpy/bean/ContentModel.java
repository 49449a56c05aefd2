/*
 * Holds a text value, an int delay, a download flag and a file name, all given to the single
 * constructor and changeable by setters, with no checks on any of them.
 */
package com.sollavex.pumpkinpy.bean;

public class ContentModel {

    private String fileText;
    private int delayTime;
    /**
     * Exposed as isDownload and setDownload, boolean bean naming that drops the is prefix in the
     * setter.
     */
    private boolean isDownload;
    private String fileName;

    public ContentModel(String fileText, int delayTime, boolean isDownload, String fileName) {
        this.fileText = fileText;
        this.delayTime = delayTime;
        this.isDownload = isDownload;
        this.fileName = fileName;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileText() {
        return fileText;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileText(String fileText) {
        this.fileText = fileText;
    }
}
