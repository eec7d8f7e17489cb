/*
 * A Runnable that hides the browser's download layout, reached through the progress listener's
 * StartDownloadListener, so the hiding can be posted to a handler.
 */
package app.browser;

import android.view.View;

class HideViewRunnable implements Runnable {

    final DownloadProgressListener downloadProgressListener;

    @Override
    public void run() {
        this.downloadProgressListener.startDownloadListener.browserActivity.downloadLayout.setVisibility(View.GONE);
    }

    HideViewRunnable(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }
}
