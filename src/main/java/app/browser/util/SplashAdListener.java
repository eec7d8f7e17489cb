/*
 * Listens to a splash ad's events and calls splashAd.jump() on the owning load listener when the
 * ad is skipped or its time runs out. Clicks and impressions are ignored.
 */
package app.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListener implements TTSplashAd.AdInteractionListener {
    final SplashAdLoadListener splashAdLoadListener;

    SplashAdListener(SplashAdLoadListener splashAdLoadListener) {
        this.splashAdLoadListener = splashAdLoadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        splashAdLoadListener.splashAd.jump();
    }

    @Override
    public void onAdTimeOver() {
        splashAdLoadListener.splashAd.jump();

    }
}
