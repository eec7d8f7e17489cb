/*
 * Runnable that asks the listener's activity whether url is a download URL, and if it is not,
 * posts a ToastRunnable to mainHandler so the follow-up runs on that handler's thread.
 */
package app.browser;

class DownloadCheckTask implements Runnable {
    final FileDownloadListener listener;
    final String url;

    DownloadCheckTask(FileDownloadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        if (listener.browser.isDownloadUrl(listener.browser.activity, url)) {
            return;
        } else {
            listener.browser.mainHandler.post(new ToastRunnable(this));
        }
    }
}
