/*
 * Turns Enter in the search box into navigation: on key release the trimmed text is passed to the
 * activity's loadUrl().
 */
package app.browser;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    final BrowserActivity browserActivity;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            this.browserActivity.loadUrl(this.browserActivity.searchText.getText().toString().trim());
            return true;
        }
        // Enter key-down is also consumed, so the field never receives Enter as input; other keys
        // return false and type normally.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }

    SearchKeyListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
