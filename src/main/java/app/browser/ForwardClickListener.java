/*
 * A click listener that moves the browser's web view forward one history entry. It does nothing
 * when the view is null or has no entry to go forward to.
 */
package app.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        if (this.browserActivity.webView != null && this.browserActivity.webView.canGoForward()) {
            this.browserActivity.webView.goForward();
        }
    }

    ForwardClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
