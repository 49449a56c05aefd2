package com.sollavex.pumpkinpy.bean;

/**
 * One emotion a speaker offers: the code sent to synthesis and the title shown.
 */
public class EmotionListBean {

    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
