package app.browser.webview;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final WebViewContainer container;

    SearchClickListener(WebViewContainer webViewContainer) {
        this.container = webViewContainer;
    }

    @Override
    public void onClick(View view) {
        container.showSearch(container.webView.getUrl());
    }
}
