/*
 * Clears the browser's clipboard and then posts itself again after 2000 ms, so once posted it
 * repeats until it is removed from that handler.
 */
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

    ClipboardClearTask(BrowserActivity browserActivity, Handler handler) {
        this.browserActivity = browserActivity;
        this.handler = handler;
    }
}
