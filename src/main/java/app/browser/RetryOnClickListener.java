/*
 * Click handler that makes websiteFrame visible, then loads a decoded address into lawWebView.
 */
package app.browser;

import android.view.View;

class RetryOnClickListener implements View.OnClickListener {
    final BrowserActivity browser;

    RetryOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(View v) {
        browser.websiteFrame.setVisibility(View.VISIBLE);
        String lawUrl = "" + StringDecoder.decodeBase64Text("");
        browser.lawWebView.loadUrl(lawUrl);
    }
}
