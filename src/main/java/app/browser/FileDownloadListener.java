/*
 * Receives download requests from the web view and hands each URL to a DownloadCheckTask on the
 * shared thread pool, so the check runs off the UI thread; user agent, disposition, MIME type and
 * length are dropped.
 */
package app.browser;

import com.tencent.smtt.sdk.DownloadListener;

import app.browser.util.ThreadPoolProvider;

class FileDownloadListener implements DownloadListener {
    final BrowserActivity browser;

    FileDownloadListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadPoolProvider.getThreadProxyPool().execute(new DownloadCheckTask(this, url));
    }
}
