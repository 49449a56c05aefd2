/*
 * Holds one message with content, time, type and tag fields set by the constructor, and tells a
 * multi-type list adapter which side to draw it on. getItemType reads only sendmsgtype, so the
 * other fields never change the layout.
 */
package com.sollavex.pumpkinpy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RefundMsgResponse implements MultiItemEntity {

    /**
     * Codes returned by getItemType; the adapter needs a layout registered under each.
     */
    public static final int TYPE_MSG_LEFT = 1;
    public static final int TYPE_MSG_RIGHT = 2;

    private String content;
    private String ctime;
    private String msgtype;
    private String sendmsgtype;
    private String stagid;
    private String stagname;

    /**
     * Argument order differs from field order: sendmsgtype comes first, then msgtype and content;
     * all six are Strings, so swapped arguments still compile.
     */
    public RefundMsgResponse(String sendmsgtype, String msgtype, String content, String stagid,
                             String stagname, String ctime) {
        this.sendmsgtype = sendmsgtype;
        this.msgtype = msgtype;
        this.content = content;
        this.stagid = stagid;
        this.stagname = stagname;
        this.ctime = ctime;
    }

    /**
     * Comparisons are written as literal.equals(field), so a null sendmsgtype returns false
     * instead of throwing; null and any value other than "1" or "2" fall through to TYPE_MSG_LEFT.
     */
    @Override
    public int getItemType() {
        //sendmsgtype 1：左侧 2：右侧
        if ("1".equals(sendmsgtype)) {
            return TYPE_MSG_LEFT;
        } else if ("2".equals(sendmsgtype)) {
            return TYPE_MSG_RIGHT;
        } else {
            return TYPE_MSG_LEFT;
        }
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getSendmsgtype() {
        return sendmsgtype;
    }

    public String getStagid() {
        return stagid;
    }

    public String getStagname() {
        return stagname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setSendmsgtype(String sendmsgtype) {
        this.sendmsgtype = sendmsgtype;
    }

    public void setStagid(String stagid) {
        this.stagid = stagid;
    }

    public void setStagname(String stagname) {
        this.stagname = stagname;
    }
}
