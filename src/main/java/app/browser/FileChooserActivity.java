/*
 * Hosts a web view whose chrome client sends page file-input requests to a system content chooser,
 * then returns the picked file to the page. FileChooserClient stores the page's callback in either
 * the single-Uri field or the Uri-array field before it calls openFileChooseProcess.
 * onActivityResult answers whichever callback is set and then clears it, so each pending callback
 * is answered once.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.ValueCallback;

import app.browser.webview.CustomWebView;

public class FileChooserActivity extends Activity {

    private CustomWebView webView;

    /**
     * Set by onShowFileChooser; it is non-null only while a pick started through that path is
     * waiting for a result.
     */
    ValueCallback<Uri[]> uploadCallbackArray;

    ValueCallback<Uri> uploadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hfbhfeabeeh);
        this.webView = findViewById(R.id.web_filechooser);
        this.webView.setWebChromeClient(new FileChooserClient(this));
        this.webView.loadUrl(StringDecoder.decodeBase64Text(""));
    }

    final void openFileChooseProcess() {
        Intent i = new Intent(StringDecoder.decodeBase64Text(""));
        i.addCategory(StringDecoder.decodeBase64Text(""));
        i.setType("*/*");
        // Request code 0 is the code onActivityResult checks before it delivers a picked file.
        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeBase64Text("")), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri result;
        // On cancel, both pending callbacks receive null so the page is not left waiting. Result
        // codes other than OK and CANCELED leave the callbacks set.
        if (resultCode != RESULT_OK) {
            if (resultCode == RESULT_CANCELED) {
                if (this.uploadCallback != null) {
                    this.uploadCallback.onReceiveValue(null);
                    this.uploadCallback = null;
                }
                if (this.uploadCallbackArray != null) {
                    this.uploadCallbackArray.onReceiveValue(null);
                    this.uploadCallbackArray = null;
                }
            }
        } else if (requestCode == 0) {
            if (uploadCallback != null) {
                // In this branch resultCode is always RESULT_OK, so only a null data intent
                // produces a null result.
                if (data == null || resultCode != RESULT_OK) {
                    result = null;
                } else {
                    result = data.getData();
                }
                this.uploadCallback.onReceiveValue(result);
                this.uploadCallback = null;
            }
            if (this.uploadCallbackArray != null) {
                if (data == null || resultCode != RESULT_OK) {
                    result = null;
                } else {
                    result = data.getData();
                }
                // The single picked Uri is wrapped in a one-element array, and null stays null, so
                // at most one file is returned.
                this.uploadCallbackArray.onReceiveValue(result == null ? null : new Uri[]{result});
                this.uploadCallbackArray = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so its resources are released while the
        // activity is still being torn down.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }
}
