/*
 * A click listener that enables the add button and disables the pause button, pauses every running
 * FileDownloader task with pauseAll, and hides the download layout.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        this.browserActivity.addButton.setEnabled(true);
        this.browserActivity.pauseButton.setEnabled(false);

        FileDownloader.getImpl()
                .pauseAll();

        this.browserActivity.downloadLayout.setVisibility(View.GONE);
    }

    PauseClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
