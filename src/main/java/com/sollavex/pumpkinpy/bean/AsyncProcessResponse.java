/*
 * Carries the state of one asynchronous processing job as eight mutable String fields with
 * matching getters and setters and no logic. Every field, including the state and format, is free
 * text, so the meaning of each processState value is decided by the code that reads it.
 */
package com.sollavex.pumpkinpy.bean;

public class AsyncProcessResponse {

    private String asyncId;
    private String extdata;
    private String failDesc;
    private String fileUrl;
    private String format;
    private String originUrl;
    /**
     * A String, so callers compare it by text; a missing value stays null and gets no default.
     */
    private String processState;
    private String processText;

    public String getAsyncId() {
        return asyncId;
    }

    public String getExtdata() {
        return extdata;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getProcessState() {
        return processState;
    }

    public String getProcessText() {
        return processText;
    }

    public void setAsyncId(String asyncId) {
        this.asyncId = asyncId;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }
}
