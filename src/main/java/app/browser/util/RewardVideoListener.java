/*
 * Ad-load callback for a rewarded video: once the ad loads it attaches a RewardInteractionListener
 * built from this listener and shows the video in the stored activity. Error and caching callbacks
 * do nothing.
 */
package app.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    final Activity context;

    RewardVideoListener(Activity activity) {
        this.context = activity;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        ad.setRewardAdInteractionListener(new RewardInteractionListener(this));
        ad.showRewardVideoAd(context);

    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }
}
