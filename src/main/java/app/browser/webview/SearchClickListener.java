/*
 * On click, passes the web view's current URL to the search page's showSearch.
 */
package app.browser.webview;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchPage container;

    SearchClickListener(SearchPage searchPage) {
        this.container = searchPage;
    }

    @Override
    public void onClick(View view) {
        // Unlike ReloadClickListener, there is no null check here, so webView must already be set.
        container.showSearch(container.webView.getUrl());
    }
}
