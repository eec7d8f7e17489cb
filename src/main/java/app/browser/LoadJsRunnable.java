/*
 * A Runnable that passes its stored string to the browser web view's loadUrl, so the call can be
 * posted to a handler and run later.
 */
package app.browser;

class LoadJsRunnable implements Runnable {

    final String js;
    final BrowserActivity browserActivity;

    @Override
    public void run() {
        this.browserActivity.webView.loadUrl(js);
    }

    LoadJsRunnable(BrowserActivity browserActivity, String js) {
        this.browserActivity = browserActivity;
        this.js = js;
    }
}
