package com.sollavex.pumpkinpy.bean;

/**
 * One sensitive word reported back to the server after a text check, with its status flag.
 */
public class ReportSensitiveRequest {

    private String keyword;
    private String status;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ReportSensitiveRequest() {
    }

    public ReportSensitiveRequest(String keyword, String status) {
        this.keyword = keyword;
        this.status = status;
    }
}
