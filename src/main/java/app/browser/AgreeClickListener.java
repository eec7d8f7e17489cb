/*
 * Handles the agree button: saves one key/value pair in the "config" preferences, hides the laws
 * layout, then calls the activity's jump().
 */
package app.browser;

import android.view.View;

import app.browser.installer.ApkInstaller;

class AgreeClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        // Saved first, through apply(), so the write is queued without blocking the click.
        ApkInstaller.setConfig(browserActivity, StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""));
        browserActivity.lawsLayout.setVisibility(View.GONE);
        browserActivity.jump();
    }

    AgreeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
