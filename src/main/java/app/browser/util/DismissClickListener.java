/*
 * Dialog button handler that closes the dialog and then finishes the activity held by the
 * AlertDialogClickListener.
 */
package app.browser.util;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AlertDialogClickListener alertDialogClickListener;

    DismissClickListener(AlertDialogClickListener alertDialogClickListener) {
        this.alertDialogClickListener = alertDialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 未注册: 关闭页面
        dialogInterface.dismiss();
        alertDialogClickListener.context.finish();
    }
}
