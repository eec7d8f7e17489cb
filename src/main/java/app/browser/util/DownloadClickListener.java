/*
 * Dialog button handler that, on click, casts the update checker's activity to BrowserActivity and
 * passes that activity and the stored download URL to its isDownloadUrl method.
 */
package app.browser.util;

import android.content.DialogInterface;

import app.browser.BrowserActivity;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;
    final String downloadUrl;

    DownloadClickListener(UpdateChecker updateChecker, String downloadUrl) {
        this.updateChecker = updateChecker;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ((BrowserActivity) updateChecker.context).isDownloadUrl(updateChecker.context, downloadUrl);

    }
}
