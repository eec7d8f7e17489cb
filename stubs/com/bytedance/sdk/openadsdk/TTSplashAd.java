// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Shows its view; a click on it skips the ad, and its show time ends after three seconds. */
public class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(view, 0);
        Runnable timeOver = listener::onAdTimeOver;
        view.postDelayed(timeOver, SHOW_MILLIS);
        view.setOnClickListener(v -> {
            v.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
