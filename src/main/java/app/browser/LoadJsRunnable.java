package app.browser;

class LoadJsRunnable implements Runnable {

    final String js;
    final BrowserActivity browserActivity;

    @Override
    public void run() {
        this.browserActivity.webView.loadUrl(js);
    }

    LoadJsRunnable(BrowserActivity browserActivity1, String str) {
        this.browserActivity = browserActivity1;
        this.js = str;
    }
}
