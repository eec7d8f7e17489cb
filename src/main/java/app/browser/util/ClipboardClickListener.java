/*
 * On click, copies the EditText's text to the system clipboard as plain text with no label,
 * replacing what the clipboard held.
 */
package app.browser.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

class ClipboardClickListener implements View.OnClickListener {
    final Activity context;
    final EditText edit;

    ClipboardClickListener(Activity context, EditText edit) {
        this.context = context;
        this.edit = edit;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, not when the listener is built, so later edits are
        // copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, edit.getText().toString()));
    }
}
