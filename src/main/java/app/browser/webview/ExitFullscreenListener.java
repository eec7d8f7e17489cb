/*
 * Handles a click on the fullscreen rotate button. It removes the button from the decor view,
 * clears the client's reference to it and requests the orientation opposite to the current one.
 */
package app.browser.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

class ExitFullscreenListener implements View.OnClickListener {
    final BrowserChromeClient chromeClient;

    ExitFullscreenListener(BrowserChromeClient browserChromeClient) {
        this.chromeClient = browserChromeClient;
    }

    @Override
    public void onClick(View view) {
        // A null button means it has already been removed, so the click does nothing.
        if(chromeClient.rotateButton!=null){
            ((ViewGroup) ((Activity)chromeClient.browserView.context).getWindow().getDecorView()).removeView(chromeClient.rotateButton);
            chromeClient.rotateButton = null;
            ((Activity)chromeClient.browserView.context).setRequestedOrientation(((Activity)chromeClient.browserView.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        }

    }
}
