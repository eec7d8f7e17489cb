/*
 * Handles splash-ad load results for the TTSplashAd helper in this package. Error and timeout both
 * mark it jumped and call jump to move on. A successful load marks it jumped, clears pending
 * handler callbacks and, when AppConfig enables ads, swaps the ad view into the container and
 * attaches a SplashAdListener.
 */
package app.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.browser.AppConfig;

class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final app.browser.util.TTSplashAd splashAd;

    SplashAdLoadListener(app.browser.util.TTSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onError(int code, String message) {
        splashAd.jumped = true;
        splashAd.jump();
    }

    @Override
    public void onTimeout() {
        splashAd.jumped = true;
        splashAd.jump();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        splashAd.jumped = true;
        splashAd.handler.removeCallbacksAndMessages(null);
        // A null ad, or ads disabled, returns with jumped already set and without calling jump.
        if (ad == null) {
            return;
        }
        //获取SplashView
        if (!AppConfig.replaceflag_IS_SHOW_AD) {
            return;
        }
        View view = ad.getSplashView();
        splashAd.container.removeAllViews();
        //将SplashView 添加到ViewGroup中
        splashAd.container.addView(view);

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new SplashAdListener(this));
    }
}
