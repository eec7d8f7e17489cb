/*
 * Returns true for every long click, consuming it so the view's default long-press action never
 * runs.
 */
package app.browser;

import android.view.View;

class LongClickBlocker implements View.OnLongClickListener {

    final BrowserActivity browserActivity;

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    LongClickBlocker(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
