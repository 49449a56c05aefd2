package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Reply to a profile change: the saved nickname.
 */
public class UpdateUserInfoResponse {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
