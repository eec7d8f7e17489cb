/*
 * Reload button handler: asks the web view to reload the current page, ignoring clicks while no
 * web view is set.
 */
package app.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        if (this.browserActivity.webView != null) {
            this.browserActivity.webView.reload();
        }
    }

    ReloadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
