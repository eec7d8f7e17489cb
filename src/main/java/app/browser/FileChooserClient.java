/*
 * A chrome client that sends every file-chooser entry point to the activity. onShowFileChooser
 * stores the Uri-array callback, and the openFileChooser overloads store the single-Uri callback;
 * each then starts the chooser.
 */
package app.browser;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FileChooserClient extends WebChromeClient {

    final FileChooserActivity fileChooserActivity;

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> uploadMsg,
                                     FileChooserParams fileChooserParams) {
        this.fileChooserActivity.uploadCallbackArray = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
        // Returning true tells the web view that uploadMsg will be answered, which
        // onActivityResult does.
        return true;
    }

    FileChooserClient(FileChooserActivity fileChooserActivity) {
        this.fileChooserActivity = fileChooserActivity;
    }

    /**
     * acceptType is ignored; the chooser always accepts any type.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType) {
        this.fileChooserActivity.uploadCallback = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.fileChooserActivity.uploadCallback = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        this.fileChooserActivity.uploadCallback = uploadMsg;
        this.fileChooserActivity.openFileChooseProcess();
    }
}
