/*
 * Bundles a speaker code, an int speed and a text string; the constructor sets all three at once,
 * and the setters can replace any of them later without any range check on speed.
 */
package com.sollavex.pumpkinpy.bean;

public class VoiceRequest {

    private String speakerCode;
    private int speed;
    private String text;

    /**
     * The only declared constructor, so no no-argument form exists and every instance starts with
     * all three values supplied.
     */
    public VoiceRequest(String speakerCode, int speed, String text) {
        this.speakerCode = speakerCode;
        this.speed = speed;
        this.text = text;
    }

    public String getSpeakerCode() {
        return speakerCode;
    }

    public int getSpeed() {
        return speed;
    }

    public String getText() {
        return text;
    }

    public void setSpeakerCode(String speakerCode) {
        this.speakerCode = speakerCode;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setText(String text) {
        this.text = text;
    }
}
