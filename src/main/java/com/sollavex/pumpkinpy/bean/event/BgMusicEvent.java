/*
 * Carries a name, a URL, an int id and a local path together as one object; all four are given at
 * construction and each can be replaced through its setter.
 */
package com.sollavex.pumpkinpy.bean.event;

public class BgMusicEvent {
    private String name;
    private String musicUrl;
    private int id;
    private String musicPath;

    /**
     * The URL comes before the id and the path comes last; swapping the two String arguments would
     * still compile, so argument order matters.
     */
    public BgMusicEvent(String name, String musicUrl, int id, String musicPath) {
        this.name = name;
        this.musicUrl = musicUrl;
        this.id = id;
        this.musicPath = musicPath;
    }

    public int getId() {
        return id;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
