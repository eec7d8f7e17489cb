/*
 * Countdown that shows the whole seconds left in counterText on each tick and calls jump() on the
 * activity when time runs out.
 */
package app.browser;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final BrowserActivity browser;

    SplashCountDownTimer(BrowserActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        browser = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows as "4".
        browser.counterText.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        browser.jump();
    }
}
