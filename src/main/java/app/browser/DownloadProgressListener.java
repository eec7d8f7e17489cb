/*
 * Writes one download's progress into the activity's download label. On completion or error it
 * shows a toast and posts a HideViewRunnable to the activity's main handler; pending, paused and
 * warn events are ignored.
 */
package app.browser;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.browser.util.ToastUtils;

class DownloadProgressListener extends FileDownloadListener {
    final StartDownloadListener startDownloadListener;

    DownloadProgressListener(StartDownloadListener listener) {
        startDownloadListener = listener;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // 100L keeps the math in long so large byte counts cannot overflow int: 512 of 2048 bytes
        // gives 51200 / 2048 = "25%"; a total of zero or less shows the raw byte count instead.
        startDownloadListener.browserActivity.downloadInfoLabel.setText(totalBytes > 0 ? soFarBytes * 100L / totalBytes + "%" : soFarBytes + "");
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        startDownloadListener.browserActivity.downloadInfoLabel.setText("100%");
        // The toast text is the saved file's target path.
        ToastUtils.showToast(startDownloadListener.browserActivity, task.getTargetFilePath());
        startDownloadListener.browserActivity.mainHandler.post(new HideViewRunnable(this));
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // String.valueOf turns a null message into "null" rather than failing.
        ToastUtils.showToast(startDownloadListener.browserActivity, String.valueOf(e.getMessage()));
        startDownloadListener.browserActivity.mainHandler.post(new HideViewRunnable(this));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
