package app.browser.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final SearchPage container;

    ReloadClickListener(SearchPage webViewContainer) {
        this.container = webViewContainer;
    }

    @Override
    public void onClick(View view) {
        if (container.webView != null) {
            container.webView.reload();
        }
    }
}
