/*
 * Holds one chat message whose String msgType decides which of the text, image or problem-list
 * fields matters, and maps that type to an int view type for a multi-type list adapter. The String
 * constants are the msgType values getItemType recognizes and the int constants are the matching
 * view types.
 */
package com.sollavex.pumpkinpy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceMessageBean implements MultiItemEntity {
    public static final int TYPE_MSG_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_PROBLEM_LIST = 2;
    public static final int TYPE_MY_MSG_TEXT = 3;

    public static final String TEXT = "text";
    public static final String IMG = "img";
    public static final String PROBLEM_LIST = "problemList";
    public static final String MY_TEXT = "my_text";

    /**
     * Fields are public, so they can be changed directly as well as through the setters.
     */
    public String msgType;
    public String msgText;
    public String msgImage;
    public List<String> msgProblemList;

    public ServiceMessageBean(String msgType, String msgText, String msgImage, List<String> msgProblemList) {
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
    }

    /**
     * Calls equals on msgType itself, so a null msgType throws NullPointerException; any other
     * unknown text, such as "video", falls back to TYPE_MSG_TEXT, the same as "text".
     */
    @Override
    public int getItemType() {
        if (msgType.equals(TEXT)) {
            return TYPE_MSG_TEXT;
        } else if (msgType.equals(IMG)) {
            return TYPE_IMAGE;
        } else if (msgType.equals(PROBLEM_LIST)) {
            return TYPE_PROBLEM_LIST;
        } else if (msgType.equals(MY_TEXT)) {
            return TYPE_MY_MSG_TEXT;
        }
        return TYPE_MSG_TEXT;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public List<String> getMsgProblemList() {
        return msgProblemList;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getType() {
        return msgType;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public void setMsgProblemList(List<String> msgProblemList) {
        this.msgProblemList = msgProblemList;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setType(String msgType) {
        this.msgType = msgType;
    }
}
