// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }
}
