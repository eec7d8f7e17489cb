/*
 * Home button handler: loads the activity's homeUrl into the web view, skipping the click when no
 * web view is set.
 */
package app.browser;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        if (this.browserActivity.webView != null) {
            this.browserActivity.webView.loadUrl(this.browserActivity.homeUrl);
        }
    }

    HomeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
