/*
 * Dialog button handler whose click runs no code beyond what the dialog itself does for a pressed
 * button.
 */
package app.browser;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final CameraClickListener cameraClickListener;

    EmptyDialogClickListener(CameraClickListener listener) {
        cameraClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
