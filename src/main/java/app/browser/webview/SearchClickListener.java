package app.browser.webview;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchPage container;

    SearchClickListener(SearchPage webViewContainer) {
        this.container = webViewContainer;
    }

    @Override
    public void onClick(View view) {
        container.showSearch(container.webView.getUrl());
    }
}
