/*
 * Handles the confirm button of a registration dialog. The first six characters of the entered
 * code must equal a fingerprint derived from the machine-code field and the stored key. Anything
 * after those six characters is an expiry value that RegisterHelper turns into a date. If that
 * date has passed, the flow ends with a dialog whose button exits the process; otherwise the date
 * is saved. A matching code saves decoded config values, including the device's unique id, and
 * shows a success dialog with a LicenseSuccessListener, while a mismatch shows a dialog whose
 * button exits.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.browser.StringDecoder;
import app.browser.installer.ApkInstaller;

import java.text.SimpleDateFormat;
import java.util.Date;

class RegisterClickListener implements DialogInterface.OnClickListener {
    final EditText tvRegistCode;
    final Activity context;
    final EditText tvMachineCode;
    final String keyCode;

    RegisterClickListener(EditText tvRegistCode, Activity context, EditText tvMachineCode, String keyCode) {

        this.tvRegistCode = tvRegistCode;
        this.context = context;
        this.tvMachineCode = tvMachineCode;
        this.keyCode = keyCode;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text is trimmed so that surrounding spaces cannot shift the six-character split.
        String text = tvRegistCode.getText().toString().trim();
        String date = "";
        // A code of six characters or fewer carries no expiry. For example, "ABC123XYZ" splits
        // into "ABC123" to match and "XYZ" for the date, while "ABC123" alone gets a fixed decoded
        // message instead.
        if (text.length() > 6) {
            date = text.substring(6);
            text = text.substring(0, 6);
            Date newdate = RegisterHelper.getFinalDate(date);

            Date today = new Date();


            // A date equal to or before now counts as expired, and the method returns here without
            // checking the fingerprint.
            if (newdate.compareTo(today) <= 0) {//过期了
                String exit = StringDecoder.decodeBase64Text("");
                String dingwei = StringDecoder.decodeBase64Text("");
                String msg = StringDecoder.decodeBase64Text("");
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();  //创建AlertDialog对象

                alertDialog.setMessage(msg);
                alertDialog.setTitle(exit);
                alertDialog.setCancelable(false);

                ExitClickListener exitClickListener = new ExitClickListener(this);
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, dingwei, exitClickListener);
                alertDialog.show();

                return;
            } else {
                // The expiry is stored with Date.toString before the fingerprint match, so it is
                // saved even when the six-character part turns out to be wrong.
                ApkInstaller.setConfig(context, StringDecoder.decodeBase64Text(""), newdate.toString());
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeBase64Text(""));
                // The formatted date, wrapped between two decoded strings, becomes the message of
                // the success dialog.
                date = new StringBuilder(StringDecoder.decodeBase64Text("")).append(sdf.format(newdate)).append(StringDecoder.decodeBase64Text("")).toString();
            }


        } else {
            date = StringDecoder.decodeBase64Text("");
        }


        // The fingerprint is computed from the raw machine-code text, without trimming, together
        // with the key given at construction.
        String fingerPrint = RegisterHelper.getFingerPrint(tvMachineCode.getText().toString(), keyCode);
        // The comparison is exact and case-sensitive against the six-character prefix or the whole
        // short code.
        if (fingerPrint.equals(text)) {//注册成功
            ApkInstaller.setConfig(context, StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""));
            ApkInstaller.setConfig(context, StringDecoder.decodeBase64Text(""), RegisterHelper.getUniqueId(context));
            String title = StringDecoder.decodeBase64Text("");
            String dingwei = StringDecoder.decodeBase64Text("");
            String msg = date;
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();  //创建AlertDialog对象

            alertDialog.setMessage(msg);
            alertDialog.setTitle(title);
            alertDialog.setCancelable(false);

            // The success dialog is also not cancelable, so its single button, handled by
            // LicenseSuccessListener, is the only way out.
            LicenseSuccessListener exitClickListener = new LicenseSuccessListener(this);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, dingwei, exitClickListener);
            alertDialog.show();


        } else {//注册失败
            String title = StringDecoder.decodeBase64Text("");
            String dingwei = StringDecoder.decodeBase64Text("");
            String msg = StringDecoder.decodeBase64Text("");
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();  //创建AlertDialog对象

            alertDialog.setMessage(msg);
            alertDialog.setTitle(title);
            alertDialog.setCancelable(false);

            ExitClickListener licenseFailListener = new ExitClickListener(this);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, dingwei, licenseFailListener);
            alertDialog.show();
        }
    }
}
