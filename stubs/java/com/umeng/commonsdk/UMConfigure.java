// Stand-in for Umeng's analytics set-up (com.umeng.umsdk:common). The served jar (9.3.8) is built
// without stack map frames and fails the JVM's bytecode verifier under Robolectric, and analytics is
// a remote service that is not rebuilt here: this keeps what the app hands over and sends nothing.
// Only the members the app calls (BaseApplication.initUmeng and the agreement dialogs).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Set by preInit: the app key and channel given. */
    public static String preInitAppKey;
    public static String preInitChannel;
    /** Set by init, which the app calls only once the privacy agreement is accepted. */
    public static boolean initialized;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean processEvent;
    public static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        preInitAppKey = appkey;
        preInitChannel = channel;
    }

    /** The user's answer to the privacy policy, as last submitted; null before any answer. */
    public static Boolean policyGranted;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }

    public static void setProcessEvent(boolean processEvent) {
        UMConfigure.processEvent = processEvent;
    }

    public static void setLogEnabled(boolean logEnabled) {
        UMConfigure.logEnabled = logEnabled;
    }
}
