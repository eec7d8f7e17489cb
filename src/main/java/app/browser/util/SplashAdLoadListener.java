package app.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.browser.AppConfig;

class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final app.browser.util.TTSplashAd splashActivity;

    SplashAdLoadListener(app.browser.util.TTSplashAd splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onError(int code, String message) {
        splashActivity.jumped = true;
        splashActivity.jump();
    }

    @Override
    public void onTimeout() {
        splashActivity.jumped = true;
        splashActivity.jump();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        splashActivity.jumped = true;
        splashActivity.handler.removeCallbacksAndMessages(null);
        if (ad == null) {
            return;
        }
        //获取SplashView
        if (!AppConfig.replaceflag_IS_SHOW_AD) {
            return;
        }
        View view = ad.getSplashView();
        splashActivity.container.removeAllViews();
        //将SplashView 添加到ViewGroup中
        splashActivity.container.addView(view);

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new SplashAdListener(this));
    }
}
