/*
 * Wires a CustomWebView to its helpers: the constructor installs the chrome client, view client
 * and a JsBridge object, each given this instance so they can reach the progress bar, custom-view
 * fields and activity kept here. refreshProgress resets and shows the bar, and anim then moves it.
 * base64ToFile stands alone and saves Base64 data as a file.
 */
package app.browser.webview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;

import app.browser.BrowserActivity;

/**
 * 网页视图的辅助: 设置客户端, 进度条动画, 全屏视频与历史记录。
 */
public class BrowserView {
    public Context context;
    public CustomWebView mWebView;
    public ProgressBar progressBar;
    public Activity activity;
    View xCustomView;
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    int mCurProgress;
    View xprogressvideo;
    String currTitle;
    BrowserActivity webViewPage;
    JsCallback callback;

    public BrowserView(Context context, CustomWebView webView, ProgressBar progressBar, Activity activity) {
        this.context = context;
        this.mWebView = webView;
        this.progressBar = progressBar;
        this.activity = activity;
        // webViewPage stays null when the context is not a BrowserActivity, so code using it must
        // check for null.
        if (context instanceof BrowserActivity) {
            webViewPage = (BrowserActivity) context;
        }
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.setWebViewClient(new BrowserViewClient(this));
        // Exposes the bridge to page scripts as window.JsBridge, so every page loaded in this view
        // can call its exposed methods.
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
    }

    final void anim(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        // Each animated value goes to ProgressAnimatorListener; anim(30, 90, 300) feeds values
        // rising from 30 to 90 over 300 ms.
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    final void refreshProgress() {
        mCurProgress = 0;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void addHistory(WebView view, String title) {
        // 网页视图自己保留前进后退记录, 这里无需另存
    }

    /** 把 base64 数据 (可带 data: 前缀) 写成下载目录里的文件。 */
    public static File base64ToFile(Context context, String data, String name) {
        try {
            // Everything up to the first comma is dropped; with no comma indexOf gives -1, so the
            // whole string is decoded.
            byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (Exception e) {
            // Bad Base64, an unwritable folder or any other failure returns null instead of
            // throwing.
            return null;
        }
    }
}
