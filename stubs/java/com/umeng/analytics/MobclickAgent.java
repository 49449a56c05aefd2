// Stand-in for Umeng's analytics agent (com.umeng.umsdk:common; see commonsdk/UMConfigure.java for
// why): keeps the page collection mode the app sets and collects nothing. Only the members the app
// calls.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** The mode set by setPageCollectionMode, null until then. */
    public static PageMode pageCollectionMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }
}
