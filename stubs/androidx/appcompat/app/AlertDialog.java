// Stand-in for androidx.appcompat's AlertDialog (not served here): hands on to the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        private final Context context;
        private int titleId, messageId, positiveId, negativeId;
        private DialogInterface.OnClickListener positive, negative;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        /** Builds this library's AlertDialog from the title, message and buttons given by id. */
        @Override
        public AlertDialog create() {
            // androidx's create() applies every builder setting. Here items, the cancel listener
            // and texts given as strings never reach this dialog.
            AlertDialog dialog = new AlertDialog(context);
            if (titleId != 0) dialog.setTitle(titleId);
            if (messageId != 0) dialog.setMessage(context.getString(messageId));
            if (positiveId != 0) dialog.setButton(BUTTON_POSITIVE, context.getString(positiveId), positive);
            if (negativeId != 0) dialog.setButton(BUTTON_NEGATIVE, context.getString(negativeId), negative);
            return dialog;
        }

        /** Shows the platform dialog with all that was given (items and cancel listener too). */
        @Override
        public android.app.AlertDialog show() {
            // androidx's show() returns its own AlertDialog, but here callers get a platform one,
            // so a cast to this class fails.
            android.app.AlertDialog dialog = super.create();
            dialog.show();
            return dialog;
        }

        @Override
        public Builder setTitle(int titleId) {
            super.setTitle(titleId);
            this.titleId = titleId;
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            super.setMessage(messageId);
            this.messageId = messageId;
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            positiveId = textId;
            positive = listener;
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            negativeId = textId;
            negative = listener;
            return this;
        }

        @Override
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            super.setItems(items, listener);
            return this;
        }

        @Override
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            super.setOnCancelListener(listener);
            return this;
        }
    }
}
