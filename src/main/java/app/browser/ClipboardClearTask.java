package app.browser;

import android.os.Handler;

class ClipboardClearTask implements Runnable {
    final BrowserActivity browserActivity;
    final Handler handler;

    @Override
    public void run() {
        browserActivity.clearClipboard();
        handler.postDelayed(this, 2000L);
    }

    ClipboardClearTask(BrowserActivity browserActivity1, Handler handler1) {
        this.browserActivity = browserActivity1;
        this.handler = handler1;
    }
}
