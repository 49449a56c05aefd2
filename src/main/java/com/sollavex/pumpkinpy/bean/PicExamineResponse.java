package com.sollavex.pumpkinpy.bean;

/**
 * Result of an image check: suggestion "pass" lets the picture through; label names what was found.
 */
public class PicExamineResponse {

    private String suggestion;
    private String label;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
