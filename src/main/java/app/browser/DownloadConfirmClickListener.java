/*
 * A dialog button listener that starts a download of the NetworkCheckTask's URL with that task's
 * context, then dismisses the dialog. Both values are read at click time.
 */
package app.browser;

import android.content.DialogInterface;

import app.browser.util.ScreenInfo;

class DownloadConfirmClickListener implements DialogInterface.OnClickListener {

    final NetworkCheckTask networkCheckTask;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScreenInfo.startDownload(networkCheckTask.url, networkCheckTask.context);
        dialog.dismiss();
    }

    DownloadConfirmClickListener(NetworkCheckTask networkCheckTask) {
        this.networkCheckTask = networkCheckTask;
    }
}
