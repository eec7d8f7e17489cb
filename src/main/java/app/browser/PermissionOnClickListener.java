/*
 * Dialog button handler that dismisses the dialog, then requests
 * BrowserActivity.requiredPermissions, and the result comes back to the activity's permission
 * callback tagged with PERMISSION_REQUEST_CODE.
 */
package app.browser;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionOnClickListener implements DialogInterface.OnClickListener {

    final BrowserActivity browser;

    PermissionOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 请求权限
        ActivityCompat.requestPermissions(browser, BrowserActivity.requiredPermissions, BrowserActivity.PERMISSION_REQUEST_CODE);
    }

}
