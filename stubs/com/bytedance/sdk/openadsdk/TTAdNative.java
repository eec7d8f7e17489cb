// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Posts each load callback to the main thread with a plain text view, contacting no server.
 */
public class TTAdNative {
    final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** A plain ad view: the slot's code on a coloured ground. */
    View adView(AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("AD " + slot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        view.setMinHeight(200);
        return view;
    }

    /**
     * Ignores timeout and never calls onError or onTimeout, unlike the real SDK, whose network
     * loads can fail or time out.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(adView(slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(adView(slot));
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(adView(slot)))));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
