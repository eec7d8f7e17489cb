/*
 * Confirm button handler that reaches the activity through the CameraClickListener and calls its
 * requestPermissions(); the dialog is not dismissed here.
 */
package app.browser;

import android.content.DialogInterface;

class PermissionConfirmListener implements DialogInterface.OnClickListener {
    final CameraClickListener cameraClickListener;

    PermissionConfirmListener(CameraClickListener listener) {
        cameraClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cameraClickListener.browserActivity.requestPermissions();
    }
}
