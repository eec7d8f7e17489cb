/*
 * Loads a splash ad into a given container, with a timer as a fallback. load stores the container,
 * creates the ad client through AdManager, schedules MSG_JUMP after timeout milliseconds and then
 * requests the ad with the same timeout. When the delayed message reaches handleMsg, jump runs
 * unless jumped is already set. load must run before destory, because the container is only
 * assigned in load.
 */
package app.browser.util;

import android.app.Activity;
import android.os.Message;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.browser.AppConfig;

public class TTSplashAd extends BaseSplashAd implements HandlerCallback {
    private static final int MSG_JUMP = 1;
    final CallbackHandler handler = new CallbackHandler(this);
    public int timeout = 5000;
    private TTAdNative adNative;
    RelativeLayout container;
    boolean jumped;

    public TTSplashAd(Activity context) {
        super(context);
    }

    @Override
    public void load(RelativeLayout container) {
        this.container = container;

        this.adNative = AdManager.getInstance().createAdNative(activity);
        this.handler.sendEmptyMessageDelayed(MSG_JUMP, this.timeout);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.replaceflag_splashAdId).setSupportDeepLink(true).setImageAcceptedSize(ScreenInfo.screenWidth, ScreenInfo.screenHeight).build();
        this.adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), this.timeout);
    }

    @Override
    protected void jump() {
        super.jump();
    }

    @Override
    public void destory() {
        this.container.removeAllViews();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_JUMP && !this.jumped) {
            jump();
        }
    }
}
