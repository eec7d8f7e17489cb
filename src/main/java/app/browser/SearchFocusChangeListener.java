/*
 * Tied to the activity's searchText field; with the text fully selected on focus, the first typed
 * character replaces the old address instead of being inserted into it.
 */
package app.browser;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final BrowserActivity browserActivity;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 获得焦点时全选地址, 便于直接输入
        if (hasFocus) {
            this.browserActivity.searchText.selectAll();
        }
    }

    SearchFocusChangeListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
