/*
 * Text watcher for the search box whose three callbacks are all empty, so attaching it has no
 * effect on edits; it only holds the activity reference.
 */
package app.browser;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final BrowserActivity browserActivity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    SearchTextWatcher(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
