/*
 * List-dialog handler for a long-pressed web image. Choices 0 to 2 pass the hit-test extra and the
 * chosen index to MediaUtils.saveBitmap. Every choice then cancels the dialog.
 */
package app.browser.util;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

class SaveImageListener implements DialogInterface.OnClickListener {
    final WebImageHandler webImageHandler;
    final WebView.HitTestResult result;

    SaveImageListener(WebImageHandler webImageHandler, WebView.HitTestResult result) {
        this.webImageHandler = webImageHandler;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Indices of 3 and above save nothing and only close the dialog.
        if (which < 3) {
            MediaUtils.saveBitmap(webImageHandler.context, result.getExtra(), which);
        }
        dialogInterface.cancel();
    }
}
