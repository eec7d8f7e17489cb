/*
 * Base for splash ads: subclasses fill a container in load() and clean up in destory(). jump()
 * casts the activity to BrowserActivity, so the activity passed in must be one.
 */
package app.browser.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.browser.BrowserActivity;

/**
 * 开屏广告: 加载到容器里, 结束时回到网站。
 */
public abstract class BaseSplashAd {
    protected Activity activity;

    public BaseSplashAd(Activity activity) {
        this.activity = activity;
    }

    public abstract void load(RelativeLayout container);

    public abstract void destory();

    protected void jump() {
        ((BrowserActivity) activity).hideWelcome();
    }
}
