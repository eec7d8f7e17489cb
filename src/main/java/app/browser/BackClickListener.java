/*
 * Back button handler: steps the web view one page back in its history when there is a page to
 * return to, and does nothing otherwise.
 */
package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        // The null check lets clicks pass harmlessly while no web view is set.
        if (this.browserActivity.webView != null && this.browserActivity.webView.canGoBack()) {
            this.browserActivity.webView.goBack();
        }
    }

    BackClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
