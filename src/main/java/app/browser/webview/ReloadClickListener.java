/*
 * Reloads the search page's web view on click, and does nothing while it has none.
 */
package app.browser.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final SearchPage container;

    ReloadClickListener(SearchPage searchPage) {
        this.container = searchPage;
    }

    @Override
    public void onClick(View view) {
        if (container.webView != null) {
            container.webView.reload();
        }
    }
}
