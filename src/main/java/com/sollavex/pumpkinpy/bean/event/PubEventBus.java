/*
 * Holds an event type string, an int position and a string payload, set together in the
 * constructor and changeable afterwards. The payload is a plain String, so any structured data has
 * to be encoded into text by the sender and decoded by the receiver.
 */
package com.sollavex.pumpkinpy.bean.event;

/**
 * 描述：自定义事件
 */
public class PubEventBus {

    private String eventType;
    private int mPosition;
    private String objectStr;

    public PubEventBus(String eventType, int mPosition, String objectStr) {
        this.eventType = eventType;
        this.mPosition = mPosition;
        this.objectStr = objectStr;
    }

    public String getEventType() {
        return eventType;
    }

    public String getObjectStr() {
        return objectStr;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setObjectStr(String objectStr) {
        this.objectStr = objectStr;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
