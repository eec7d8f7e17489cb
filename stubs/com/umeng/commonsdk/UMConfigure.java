// Stand-in for Umeng's analytics SDK (a sign-in/analytics service, not rebuilt): records the
// settings it is given and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}
