/*
 * Handles one reward video's events; only closing it acts, posting an EventMessage with
 * BaseApplication.cameraRequestCode on the event bus.
 */
package app.browser.util;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.browser.AppConfig;
import app.browser.BaseApplication;
import app.browser.utils.EventBusHelper;
import app.browser.utils.EventMessage;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardVideoListener rewardVideoListener;

    RewardInteractionListener(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
        // 关闭后重新计时下一次视频广告 (仅当设置了间隔, 同onCreate)
        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) > 0) {
            EventBusHelper.sendEvent(new EventMessage<>(BaseApplication.cameraRequestCode));
        }
    }
}
