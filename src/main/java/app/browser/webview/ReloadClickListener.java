package app.browser.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final WebViewContainer container;

    ReloadClickListener(WebViewContainer webViewContainer) {
        this.container = webViewContainer;
    }

    @Override
    public void onClick(View view) {
        if (container.webView != null) {
            container.webView.reload();
        }
    }
}
