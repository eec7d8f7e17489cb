/*
 * A click listener that calls the browser activity's exit method on every click.
 */
package app.browser;

import android.view.View;

class ExitListener implements View.OnClickListener {

    final BrowserActivity browserActivity;

    @Override
    public void onClick(View v) {
        this.browserActivity.exit();
    }

    ExitListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
