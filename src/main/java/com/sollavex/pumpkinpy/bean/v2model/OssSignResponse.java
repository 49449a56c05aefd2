package com.sollavex.pumpkinpy.bean.v2model;

/**
 * Signature for an OSS request (URL-encoded).
 */
public class OssSignResponse {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
