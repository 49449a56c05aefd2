package com.sollavex.pumpkinpy.bean.v2model;

/**
 * The device id the server gives this install.
 */
public class DeviceInfoResponse {

    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

}
