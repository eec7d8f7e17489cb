/*
 * A click listener that sets the browser's website frame to GONE, so the frame also stops taking
 * layout space.
 */
package app.browser;

import android.view.View;

class HideViewOnClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.GONE);
    }

    HideViewOnClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
