/*
 * Countdown that keeps the chrome client's rotate button labelled for the current orientation and
 * in front of other views while it runs, then removes it from the activity's decor view and clears
 * the field. The browser view's context must be an Activity, or the casts throw.
 */
package app.browser.webview;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import app.browser.StringDecoder;

class RotateHintTimer extends CountDownTimer {
    final BrowserChromeClient chromeClient;

    RotateHintTimer(BrowserChromeClient browserChromeClient, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.chromeClient = browserChromeClient;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.chromeClient.rotateButton != null) {
            // The orientation is read on every tick, so rotating during the countdown changes the
            // label at the next interval.
            this.chromeClient.rotateButton.setText(((Activity) this.chromeClient.browserView.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decodeBase64Text("") : StringDecoder.decodeBase64Text(""));
            this.chromeClient.rotateButton.bringToFront();
        }
    }

    @Override
    public void onFinish() {
        if (this.chromeClient.rotateButton != null) {
            ((ViewGroup) ((Activity) this.chromeClient.browserView.context).getWindow().getDecorView()).removeView(this.chromeClient.rotateButton);
            // Nulling the field makes both callbacks skip once the button is gone.
            this.chromeClient.rotateButton = null;
        }
    }
}
