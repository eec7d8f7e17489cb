/*
 * A click listener that starts a FileDownloader task for its stored URL and reports progress
 * through a DownloadProgressListener built from this listener. It then disables the add button and
 * enables pause.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class StartDownloadListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final String url;

    StartDownloadListener(BrowserActivity browserActivity, String url) {
        this.browserActivity = browserActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The true argument to setPath treats the path as a directory. The settings allow up to
        // 300 progress callbacks, with speed updated at most every 400 ms.
        FileDownloader.getImpl()
                .create(this.url)
                .setPath(StringDecoder.decodeBase64Text(""), true)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new DownloadProgressListener(this))
                .start();

        this.browserActivity.addButton.setEnabled(false);
        this.browserActivity.pauseButton.setEnabled(true);
    }
}
