/*
 * Holds a sign-in reply as two nested parts, the account in UserinfoBean and the VIP state in
 * UserrichBean, reached through getUserinfo and getUserrich. None of the three classes declares a
 * constructor, so each has the default no-argument one and every field starts unset until its
 * setter runs.
 */
package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Reply of a sign-in (WeChat or phone): the user and the user's VIP state.
 */
public class LoginWechatResponse {

    /**
     * Both parts are null until set, so for a reply without userrich, getUserrich().getViptype()
     * throws a NullPointerException; check each part before reading into it.
     */
    private UserinfoBean userinfo;
    private UserrichBean userrich;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public UserrichBean getUserrich() {
        return userrich;
    }

    public void setUserrich(UserrichBean userrich) {
        this.userrich = userrich;
    }

    /**
     * The account: wechatopenid "0" means WeChat is not bound.
     */
    public static class UserinfoBean {

        /**
         * id is the only int field and reads 0 when never set, while every String field here reads
         * null; a 0 id therefore cannot be told apart from a missing one.
         */
        private int id;
        private String uid;
        private String did;
        private String phone;
        private String nickname;
        private String avatar;
        private String ctime;
        /**
         * Compared as text: the unbound marker is the string "0", so test it with equals rather
         * than ==, and treat null and "0" as two different cases.
         */
        private String wechatopenid;
        private String alipayunqid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getWechatopenid() {
            return wechatopenid;
        }

        public void setWechatopenid(String wechatopenid) {
            this.wechatopenid = wechatopenid;
        }

        public String getAlipayunqid() {
            return alipayunqid;
        }

        public void setAlipayunqid(String alipayunqid) {
            this.alipayunqid = alipayunqid;
        }

    }

    /**
     * The account's VIP state: viptype "4" is lifetime, viptime starts with the end date,
     * isvalidvip and isvalidsvip are "1" while active.
     */
    public static class UserrichBean {

        /**
         * All four VIP fields are Strings even where they hold a code or a flag, so checks such as
         * the lifetime type or an active flag are string comparisons, for example
         * "1".equals(getIsvalidvip()).
         */
        private String viptype;
        private String viptime;
        private String isvalidvip;
        private String isvalidsvip;

        public String getViptype() {
            return viptype;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }

        public String getViptime() {
            return viptime;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        public String getIsvalidvip() {
            return isvalidvip;
        }

        public void setIsvalidvip(String isvalidvip) {
            this.isvalidvip = isvalidvip;
        }

        public String getIsvalidsvip() {
            return isvalidsvip;
        }

        public void setIsvalidsvip(String isvalidsvip) {
            this.isvalidsvip = isvalidsvip;
        }

    }
}
