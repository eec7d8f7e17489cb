// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }
}
