package com.sollavex.pumpkinpy.bean.event;

/**
 * Event posted when the works list must refresh; eventType tells which list.
 */
public class HomeWorksEvent {

    private String eventType;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public HomeWorksEvent() {
    }

    public HomeWorksEvent(String eventType) {
        this.eventType = eventType;
    }
}
