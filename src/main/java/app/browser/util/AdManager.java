/*
 * Wraps the ad SDK. A single shared instance keeps one preloaded express ad: getAd hands out
 * whatever finished loading after the previous call and starts the next load, so results lag one
 * request behind. The static methods load reward videos, and addRandomAd decides by config and
 * chance whether showFullAd runs.
 */
package app.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.browser.AppConfig;

/**
 * 广告管理: 信息流广告预加载, 激励视频与随机广告。
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private TTNativeExpressAd loadedAd;

    public static AdManager getInstance() {
        return instance;
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /** 交出已加载的广告 (没有时为null), 并加载下一个。 */
    public TTNativeExpressAd getAd(Activity activity, String codeId) {
        TTNativeExpressAd ad = loadedAd;
        // Cleared before the new load starts, so the same ad is never returned twice; a call made
        // before the previous load finished gets null.
        loadedAd = null;
        // Width comes from ScreenInfo.screenWidth, which stays 0 until ScreenInfo.initApp has run.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(ScreenInfo.screenWidth, 0).build();
        createAdNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of a batch is kept; errors and empty batches leave loadedAd
                // null.
                if (ads != null && !ads.isEmpty()) loadedAd = ads.get(0);
            }
        });
        return ad;
    }

    public static void showFullAd(Activity activity) {
        // Uses replaceflag_infoFlowAd as the code id and the full screen size from ScreenInfo.
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.replaceflag_infoFlowAd).setImageAcceptedSize(ScreenInfo.screenWidth, ScreenInfo.screenHeight).build();
        getInstance().createAdNative(activity).loadRewardVideoAd(slot, new RewardVideoListener(activity));
    }

    /** 按需随机弹出激励视频广告。 */
    public static void addRandomAd(boolean show, Activity activity) {
        // show and IS_SHOW_AD must both be true, then Math.random() < 0.5 lets about one eligible
        // call in two load a video.
        if (show && AppConfig.replaceflag_IS_SHOW_AD && Math.random() < 0.5) {
            showFullAd(activity);
        }
    }
}
