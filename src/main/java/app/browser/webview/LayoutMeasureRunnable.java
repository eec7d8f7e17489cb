/*
 * Fills in a CustomWebView's layout sizes when run: topPadding comes from a dimension resource,
 * and contentHeight comes from screen metrics.
 */
package app.browser.webview;

import app.browser.R;
import app.browser.util.ScreenInfo;

class LayoutMeasureRunnable implements Runnable {
    final CustomWebView customWebView;

    LayoutMeasureRunnable(CustomWebView customWebView) {
        this.customWebView = customWebView;
    }

    @Override
    public void run() {
        this.customWebView.topPadding = this.customWebView.getContext().getResources().getDimensionPixelSize(R.dimen.hcehjdcaedg);
        // The height is screen height minus status bar height minus a dimension resource; for
        // example, 1920 − 60 − 150 = 1710 px.
        this.customWebView.contentHeight = ScreenInfo.screenHeight - ScreenInfo.sStatusBarHight - this.customWebView.getContext().getResources().getDimensionPixelSize(R.dimen.djdieaaaehf);
    }
}
