package com.sollavex.pumpkinpy.bean;

/**
 * Position of one hit of a text check: start and end index in the checked text.
 */
public class ExaminePosResponse {

    private int startpos;
    private int endpos;

    public int getStartpos() {
        return startpos;
    }

    public void setStartpos(int startpos) {
        this.startpos = startpos;
    }

    public int getEndpos() {
        return endpos;
    }

    public void setEndpos(int endpos) {
        this.endpos = endpos;
    }

}
