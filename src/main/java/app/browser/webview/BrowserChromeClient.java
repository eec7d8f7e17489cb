/*
 * Handles page-level events for a BrowserView: JavaScript alert and confirm dialogs, geolocation
 * and media permission prompts, fullscreen video, load progress, file uploads and title updates.
 * Each callback reads and writes fields on the shared BrowserView, such as its web view, progress
 * bar, stored fullscreen view and callback, and current title, so that view must be set up before
 * events arrive. The context is cast to Activity throughout, and to BrowserActivity for file
 * choosing, so it must be one or the cast throws. showVideoFullScreen and onHideCustomView work as
 * a pair: the first stores the fullscreen view and its callback and may add a rotate button to the
 * decor view, and the second removes them.
 */
package app.browser.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.browser.R;
import app.browser.util.PermissionRequester;
import app.browser.utils.EventBusHelper;
import app.browser.utils.EventMessage;
import app.browser.BaseApplication;
import app.browser.AdDialog;
import app.browser.StringDecoder;
import app.browser.AppConfig;
import app.browser.BrowserActivity;
import app.browser.installer.ApkInstaller;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class BrowserChromeClient extends WebChromeClient{
    final BrowserView browserView;
    /**
     * Rotate button placed on the decor view during fullscreen; null when not shown, and cleared
     * again by onHideCustomView or ExitFullscreenListener.
     */
    Button rotateButton;
    List<Pair<Integer,Integer>> pendingPairs = new ArrayList<>();

    BrowserChromeClient(BrowserView browserView) {
        this.browserView = browserView;
    }

    /**
     * Does not answer the request here; it hands it to PermissionGrantRunnable, which runs on the
     * UI thread.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        ((Activity)browserView.context).runOnUiThread(new PermissionGrantRunnable(this,permissionRequest));
    }

    /**
     * Maps the requested web resources to one Android permission string and asks for it through
     * PermissionRequester. Only the last match is kept: within one resource the second check
     * overrides the first, and a later resource overrides an earlier one. When nothing matches,
     * permission stays empty and no request is made.
     */
    final void requestPermissions(String[] resources) {
        String permission = "";
        for (String resource : resources) {
            if (resource.contains(StringDecoder.decodeBase64Text(""))
                    || resource.contains(StringDecoder.decodeBase64Text(""))){
                permission = StringDecoder.decodeBase64Text("");
            }

            if (resource.contains(StringDecoder.decodeBase64Text(""))
                    || resource.contains(StringDecoder.decodeBase64Text(""))){
                permission = StringDecoder.decodeBase64Text("");
            }
        }
        if (!"".equals(permission)) {
            PermissionRequester.requestPermissions(browserView.context,new PermissionResultCallback(this), permission);
        }
    }

    /**
     * Shows the alert text in an AdDialog, where the positive and negative buttons each resolve
     * jsResult through their listeners. If building or showing the dialog throws, the result is
     * cancelled so the script still gets an answer. Returning true tells the web view that this
     * client handles the alert itself.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        try {
            AdDialog dialog = new AdDialog(browserView.context, false);
            dialog.setTitleEx(browserView.context.getString(R.string.dhifjdbcecs))
                    .setMessageEx(message)
                    .setPositiveButton(browserView.context.getString(R.string.bebfafcaeeg),new AlertConfirmListener(this,jsResult))
                    .setNegativeButton(browserView.context.getString(R.string.aafcfffcehe),new CancelJsResultListener(this,jsResult))
                    .show();
        } catch (Exception e) {
            jsResult.cancel();
        }
        return true;
    }

    /**
     * Asks the user with a dialog that names the current page's host. GeolocationConfirmListener
     * receives the callback and origin so it can answer on confirm, while the cancel listener does
     * nothing. A page URL that cannot be parsed makes new URL throw; the exception is swallowed
     * and no dialog appears. The super call runs afterwards in every case.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        String messageString = StringDecoder.decodeBase64Text("");
        try {
            URL url = new URL(browserView.mWebView.getUrl());
            AdDialog dialog = new AdDialog(browserView.context, false);
            dialog.setTitleEx(browserView.context.getString(R.string.dhifjdbcecs))
                    .setMessageEx(messageString + url.getHost() + StringDecoder.decodeBase64Text(""))
                    .setPositiveButton(StringDecoder.decodeBase64Text(""),new GeolocationConfirmListener(this,geolocationPermissionsCallback,origin))
                    .setNegativeButton(StringDecoder.decodeBase64Text(""),new GeolocationCancelListener(this))
                    .show();
        } catch (Exception e) {
        }
        super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
    }

    /**
     * Unlike onJsAlert, this has no try/catch, so a failure while building the dialog propagates
     * to the caller. Confirm goes through AlertConfirmListener and cancel goes through
     * JsConfirmCancelListener.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message,
            JsResult jsResult) {
        AdDialog dialog = new AdDialog(browserView.context, false);
        dialog.setTitleEx(browserView.context.getString(R.string.cdhhheehejt))
                .setMessageEx(message)
                .setTitleIcon(R.drawable.ieedfbbbejoicon_question)
                .setPositiveButton(browserView.context.getString(R.string.bebfafcaeeg),new AlertConfirmListener(this,jsResult))
                .setNegativeButton(browserView.context.getString(R.string.aafcfffcehe),new JsConfirmCancelListener(this,jsResult))
                .show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Posts an event carrying BaseApplication.downloadRequestCode before entering fullscreen.
        EventBusHelper.sendEvent(new EventMessage<>(BaseApplication.downloadRequestCode));
        showVideoFullScreen(view, customViewCallback);
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * Sets the orientation and fullscreen chrome. If replaceflag_IS_FULLVIDEO_INBROWSER is set, it
     * hands the view straight back through onCustomViewHidden. Otherwise it hides the web view and
     * lays the video view over the whole decor view.
     */
    private void showVideoFullScreen(View xCustomView,IX5WebChromeClient.CustomViewCallback xCustomViewCallback) {
        BaseApplication.isAppReady = true;
        ((Activity)browserView.context).setRequestedOrientation(BaseApplication.isAdEnabled ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if(browserView.context instanceof BrowserActivity) {
            ((BrowserActivity)browserView.context).showFullScreen(true);
        }
        if(AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            xCustomViewCallback.onCustomViewHidden();
        }else {
            browserView.mWebView.setVisibility(View.GONE);
            if (browserView.xCustomView != null){ // 避免重复全屏
                xCustomViewCallback.onCustomViewHidden();
                return;
            }

            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (xCustomView.getParent() != null) {
                ((ViewGroup) xCustomView.getParent()).removeView(xCustomView);
            }

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Stored so onHideCustomView can remove this view and notify the callback;
            // onHideCustomView returns early while xCustomView is null.
            browserView.xCustomView = xCustomView;
            ((ViewGroup)((Activity)browserView.context).getWindow().getDecorView()).addView(browserView.xCustomView,
                    params);
            browserView.xCustomViewCallback = xCustomViewCallback;
        }
        // Adds a rotate button sized 105 by 35 dp with a 35 dp top margin, converted to pixels by
        // ApkInstaller.dp2px.
        if(AppConfig.replaceflag_IS_SHOW_DIRECTION) {
            rotateButton = new Button(browserView.context);
            // 视频方向切换按钮，添加在 DecorView 上
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ApkInstaller.dp2px(browserView.context,105), ApkInstaller.dp2px(browserView.context,35));
            marginParams.setMargins(0, ApkInstaller.dp2px(browserView.context,35), 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rotateButton.setText(StringDecoder.decodeBase64Text(""));
            rotateButton.setLayoutParams(layoutParams);
            ViewGroup viewGroup = ((ViewGroup) ((Activity)browserView.context).getWindow().getDecorView());
            viewGroup.addView(rotateButton);

            rotateButton
                    .setOnClickListener(new ExitFullscreenListener(this));
            // The label depends on the current orientation and overrides the text set above.
            if (((Activity)browserView.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rotateButton.setText(StringDecoder.decodeBase64Text(""));
            } else {
                rotateButton.setText(StringDecoder.decodeBase64Text(""));
            }
            rotateButton.setVisibility(View.VISIBLE);
            rotateButton.bringToFront();
            // Starts a RotateHintTimer for this client with 60000 and 1000 as its two timing
            // arguments.
            RotateHintTimer rotateButtonTimer = new RotateHintTimer(this,60000,1000);
            rotateButtonTimer.start();
        }
    }

    /**
     * Undoes showVideoFullScreen. It restores the orientation from replaceflag_IS_VERTICAL,
     * removes the stored view, calls its callback, shows the web view and leaves fullscreen
     * chrome. In this mode, when no view is stored, it returns before reaching the rotate-button
     * removal below.
     */
    @Override
    public void onHideCustomView() {
        if(!AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            if (browserView.xCustomView == null){
                return;
            }

            ((Activity)browserView.context).setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            browserView.xCustomView.setVisibility(View.GONE);
            ((ViewGroup)((Activity)browserView.context).getWindow().getDecorView()).removeView(browserView.xCustomView);
            // Cleared before the callback runs, so a repeated call finds null and returns early.
            browserView.xCustomView = null;
            browserView.xCustomViewCallback.onCustomViewHidden();
            browserView.mWebView.setVisibility(View.VISIBLE);
            if(browserView.context instanceof  BrowserActivity) {
                ((BrowserActivity) browserView.context).showFullScreen(false);
            }
        }
        // The rotate button is removed in both modes, because showVideoFullScreen adds it whatever
        // replaceflag_IS_FULLVIDEO_INBROWSER is.
        if(rotateButton!=null){
            ((ViewGroup) ((Activity)browserView.context).getWindow().getDecorView()).removeView(rotateButton);
            rotateButton = null;
        }

    }

    /**
     * Drives the loading UI from page progress. Once the animated mCurProgress has reached 95 and
     * the page reports at least 40, it animates toward 100. The bar is hidden at 40 and the web
     * view is shown at 60. For example, newProgress 50 hides the bar but leaves a hidden web view
     * hidden until 60.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if(browserView.mCurProgress>=95 && newProgress >= 40){
            browserView.anim(browserView.mCurProgress,100,100);
        }
        if(newProgress>=40 && browserView.progressBar.getVisibility() == View.VISIBLE){
            browserView.progressBar.setVisibility(View.GONE);
        }
        if(newProgress>=60 && browserView.mWebView.getVisibility() != View.VISIBLE){
            browserView.mWebView.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(webView, newProgress);
    }

    /**
     * All three openFileChooser overloads and onShowFileChooser store the upload callback on
     * BrowserActivity and then open its image chooser. The single-Uri callback goes to
     * uploadCallback and the Uri-array callback goes to uploadCallbackAboveL.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        ((BrowserActivity)browserView.context).uploadCallback = uploadMsg;
        ((BrowserActivity)browserView.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        ((BrowserActivity)browserView.context).uploadCallback = uploadMsg;
        ((BrowserActivity)browserView.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        ((BrowserActivity)browserView.context).uploadCallback = uploadMsg;
        ((BrowserActivity)browserView.context).openImageChooserActivity();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        ((BrowserActivity)browserView.context).uploadCallbackAboveL = valueCallback;
        ((BrowserActivity)browserView.context).openImageChooserActivity();
        // Returning true means this client takes charge of valueCallback, so BrowserActivity has
        // to invoke it later.
        return true;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The layout is inflated once and cached on BrowserView, so later calls return the same
        // view.
        if (browserView.xprogressvideo == null) {
            LayoutInflater inflater = LayoutInflater.from(browserView.context);
            browserView.xprogressvideo = inflater.inflate(R.layout.fdcdabedegi, null);
        }
        return browserView.xprogressvideo;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {//java层处理title
        super.onReceivedTitle(view, title);
        // Records the page in history before updating currTitle, then forwards the title to
        // webViewPage when one is attached.
        browserView.addHistory(view,title);
        browserView.currTitle = title;
        if(browserView.webViewPage != null){
            browserView.webViewPage.onReceivedTitle(browserView.currTitle);
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String title,
                                       boolean precomposed) {
        super.onReceivedTouchIconUrl(webView, title, precomposed);
    }

}
