/*
 * Holds a tag id and name, a list of ReportTagBean entries and a submited flag, all mutable with
 * no logic; the flag defaults to false and list stays null until set, so callers must check it
 * before iterating.
 */
package com.sollavex.pumpkinpy.bean;

import java.util.List;

public class ReportResponse {

    private String btagid;
    private String btagname;
    private List<ReportTagBean> list;
    private boolean submited;

    public String getBtagid() {
        return btagid;
    }

    public String getBtagname() {
        return btagname;
    }

    public List<ReportTagBean> getList() {
        return list;
    }

    public boolean isSubmited() {
        return submited;
    }

    public void setBtagid(String btagid) {
        this.btagid = btagid;
    }

    public void setBtagname(String btagname) {
        this.btagname = btagname;
    }

    public void setList(List<ReportTagBean> list) {
        this.list = list;
    }

    public void setSubmited(boolean submited) {
        this.submited = submited;
    }
}
