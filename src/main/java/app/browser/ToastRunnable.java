/*
 * A Runnable that shows one fixed string resource as a toast on the activity reached through the
 * DownloadCheckTask's listener and browser fields.
 */
package app.browser;

import app.browser.util.ToastUtils;

class ToastRunnable implements Runnable {

    final DownloadCheckTask downloadCheckTask;

    @Override
    public void run() {
        ToastUtils.showToast(this.downloadCheckTask.listener.browser.activity, R.string.cijibiabeda);
    }

    ToastRunnable(DownloadCheckTask downloadCheckTask) {
        this.downloadCheckTask = downloadCheckTask;
    }
}
