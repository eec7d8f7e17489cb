/*
 * Counts down to a full-screen ad. While the ad-time flag is on, each tick writes the remaining
 * whole seconds into the browser activity's ad text. When the count ends, AdManager shows the full
 * ad on that activity.
 */
package app.browser;

import android.os.CountDownTimer;

import app.browser.util.AdManager;

class AdCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConfig.replaceflag_IS_SHOWADTIME) {
            // The milliseconds are divided by 1000 with integer division, so 4999 ms shows as 4
            // seconds and the final partial second shows as 0.
            this.browserActivity.adInfoText.setText(
                    this.browserActivity.formatLongToTimeStr((millisUntilFinished / 1000L))
                            + StringDecoder.decodeBase64Text("")
            );
        }

    }

    @Override
    public void onFinish() {
        AdManager.showFullAd(this.browserActivity);
    }

    AdCountDownTimer(BrowserActivity browserActivity,
                     long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }
}
