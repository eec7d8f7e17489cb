/*
 * Responds to a dialog button by opening a second alert whose message, title and negative-button
 * label all come from StringDecoder. The button on that alert is handled by a DismissClickListener
 * built from this listener.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.browser.StringDecoder;

class AlertDialogClickListener implements DialogInterface.OnClickListener {
    final Activity context;

    AlertDialogClickListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();  //创建AlertDialog对象

        alertDialog.setMessage(StringDecoder.decodeBase64Text(""));
        alertDialog.setTitle(StringDecoder.decodeBase64Text(""));
        // The alert is not cancelable, so the back key cannot close it and only its negative
        // button can.
        alertDialog.setCancelable(false);
        DismissClickListener dismissClickListener = new DismissClickListener(this);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decodeBase64Text(""), dismissClickListener);
        alertDialog.show();

    }
}
