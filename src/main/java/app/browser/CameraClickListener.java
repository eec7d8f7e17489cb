/*
 * On Android 6.0 and later, a click first requests one runtime permission if it is missing. When
 * ads are enabled it then shows a confirmation dialog that cannot be cancelled; otherwise it opens
 * the camera directly.
 */
package app.browser;

import android.os.Build;
import android.view.View;

import app.browser.util.PermissionUtils;

class CameraClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        String[] permissions = new String[1];
        permissions[0] = StringDecoder.decodeBase64Text("");
        // The request is asynchronous, so the code below runs before the user answers; request
        // code 100 identifies the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isHasPermisssions(this.browserActivity, permissions)) {
            PermissionUtils.requestPermisssions(this.browserActivity, permissions, 100);
        }
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            // In this branch the camera is not opened here; what happens next is left to the
            // dialog's button listeners, which receive this listener.
            new AdDialog(this.browserActivity, false).setTitleEx(this.browserActivity.activity.getString(R.string.cccfjjhfejl)).setMessageEx(this.browserActivity.getString(R.string.dadbbgaiebq)).setPositiveButton(this.browserActivity.activity.getString(R.string.bebfafcaeeg), new PermissionConfirmListener(this)).setNegativeButton(this.browserActivity.activity.getString(R.string.aafcfffcehe), new EmptyDialogClickListener(this)).show();
        } else {
            this.browserActivity.openCamera();
        }
    }

    CameraClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
