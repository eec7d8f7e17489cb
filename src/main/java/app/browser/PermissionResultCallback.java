/*
 * Receives the permission result as a Boolean: true calls openCamera() on the activity, false
 * shows the fdejechcedd string as a toast.
 */
package app.browser;

import app.browser.util.PermissionCallback;
import app.browser.util.ToastUtils;

class PermissionResultCallback implements PermissionCallback {
    final BrowserActivity browser;

    PermissionResultCallback(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void CallBack(Object obj) {
        // The cast unboxes directly, so null or a non-Boolean value throws.
        if ((Boolean) obj) {
            browser.openCamera();
        } else {
            ToastUtils.showToast(browser, R.string.fdejechcedd);
        }
    }
}
