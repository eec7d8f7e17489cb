/*
 * A click listener that shows one fixed string resource as a toast, through ScreenInfo, on every
 * click.
 */
package app.browser;

import android.view.View;

import app.browser.util.ScreenInfo;

class ShowToastListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        ScreenInfo.showToast(this.browserActivity, this.browserActivity.getString(R.string.efcdiiffeft));
    }

    ShowToastListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
