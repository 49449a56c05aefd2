/*
 * Pairs a list of strings with an int position; the list reference is stored and returned as is,
 * so changes made through it by either holder are seen by the other.
 */
package com.sollavex.pumpkinpy.bean.event;

import java.util.ArrayList;

public class ShowExampleBean {
    private ArrayList<String> tabList;
    private int tabPosition;

    public ShowExampleBean(ArrayList<String> tabList, int tabPosition) {
        this.tabList = tabList;
        this.tabPosition = tabPosition;
    }

    public ArrayList<String> getTabList() {
        return tabList;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabList(ArrayList<String> tabList) {
        this.tabList = tabList;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
