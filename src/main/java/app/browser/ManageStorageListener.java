/*
 * On confirm, closes the dialog and opens this app's own all-files-access settings page; the
 * "package:" URI narrows the page to this package instead of the list of all apps. The action
 * exists from Android 11 on.
 */
package app.browser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class ManageStorageListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    ManageStorageListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 打开"所有文件访问权限"设置页
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + browser.getPackageName()));
        browser.startActivity(intent);
    }
}
