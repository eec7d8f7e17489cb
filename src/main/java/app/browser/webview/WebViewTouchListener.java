/*
 * Touch listener that focuses the touched view first, so fields inside the page can take typing.
 */
package app.browser.webview;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final CustomWebView customWebView;

    WebViewTouchListener(CustomWebView customWebView) {
        this.customWebView = customWebView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 触摸时取得焦点, 网页输入框才能输入
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the view still handles the same touch
        // for scrolling and clicks.
        return false;
    }
}
