/*
 * One-shot countdown whose ticks are ignored; when it finishes and BaseApplication.isAppReady is
 * true it lets the sensor drive the activity's orientation, otherwise the current orientation
 * stays.
 */
package app.browser;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

class OrientationTimer extends CountDownTimer {
    final BrowserActivity browser;

    OrientationTimer(BrowserActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        browser = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // 全屏视频结束等待后, 允许随传感器旋转
        if (BaseApplication.isAppReady) {
            browser.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
