/*
 * Holds one tag entry with icon, phone number, id and name Strings plus a selection flag, with
 * getters and setters and no logic.
 */
package com.sollavex.pumpkinpy.bean;

public class ReportTagBean {

    private String icon;
    /**
     * Starts false and changes only through setSelected, so the object itself carries selection
     * state that a list can toggle and read back with isSelected.
     */
    private boolean isSelected;
    private String phonenum;
    private String stagid;
    private String stagname;

    public String getIcon() {
        return icon;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getStagid() {
        return stagid;
    }

    public String getStagname() {
        return stagname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStagid(String stagid) {
        this.stagid = stagid;
    }

    public void setStagname(String stagname) {
        this.stagname = stagname;
    }
}
