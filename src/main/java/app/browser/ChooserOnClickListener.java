/*
 * Dispatches the chosen item of a chooser dialog to the activity: index 0 calls openCarcme, 1
 * calls openFileChooseProcess and 2 calls openFilesChooseProcess, while any other index does
 * nothing.
 */
package app.browser;

import android.content.DialogInterface;

class ChooserOnClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    ChooserOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // 打开相机
                browser.openCarcme();
                break;
            case 1:
                browser.openFileChooseProcess();
                break;
            case 2:
                browser.openFilesChooseProcess();
        }
    }
}
