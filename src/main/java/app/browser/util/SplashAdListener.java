package app.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListener implements TTSplashAd.AdInteractionListener {
    final SplashAdLoadListener splashAdListener2;

    SplashAdListener(SplashAdLoadListener splashAdListener2) {
        this.splashAdListener2 = splashAdListener2;
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        splashAdListener2.splashActivity.jump();
    }

    @Override
    public void onAdTimeOver() {
        splashAdListener2.splashActivity.jump();

    }
}
