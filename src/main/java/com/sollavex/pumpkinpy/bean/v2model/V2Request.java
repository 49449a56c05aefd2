/*
 * Stamps an outgoing request parameter map with a timestamp to the second and with channel,
 * device, user and version values read from preferences, so that every wrapped call carries the
 * same common fields.
 */
package com.sollavex.pumpkinpy.bean.v2model;

import com.sollavex.pumpkinpy.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.util.PrefsUtil;

public class V2Request {

    /**
     * Produces strings such as 20240131235959. Year through second are fixed width, so the value
     * is always 14 digits.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    /**
     * Writes into the caller's map and returns that same map, replacing any existing t, qd, bimei,
     * simei, did, uid or ver entry. A preference that is missing is sent as an empty string. uid
     * is read from the userId key and ver from appVersionCode.
     */
    public static HashMap<String, Object> wrap(HashMap<String, Object> all) {
        String t;
        // SimpleDateFormat is not thread-safe, so locking on the one shared instance lets wrap be
        // called from several threads.
        synchronized (dateFormat) {
            t = dateFormat.format(System.currentTimeMillis());
        }
        all.put("t", t);
        all.put("qd", PrefsUtil.getString2(BaseApplication.appContext, "qd", ""));
        all.put("bimei", PrefsUtil.getString2(BaseApplication.appContext, "bimei", ""));
        all.put("simei", PrefsUtil.getString2(BaseApplication.appContext, "simei", ""));
        all.put("did", PrefsUtil.getString2(BaseApplication.appContext, "did", ""));
        all.put("uid", PrefsUtil.getString2(BaseApplication.appContext, "userId", ""));
        all.put("ver", PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", ""));
        return all;
    }
}
