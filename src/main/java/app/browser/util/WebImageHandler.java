/*
 * For each long press it checks whether the web view hit an image: for images it shows a format
 * list and gives the hit result and chosen index to SaveImageListener; for anything else the
 * config decides whether the press is consumed.
 */
package app.browser.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import app.browser.AppConfig;

/** 长按网页图片时弹出保存选项。 */
class WebImageHandler implements View.OnLongClickListener {
    final Context context;
    final WebView webView;

    WebImageHandler(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult result = webView.getHitTestResult();
        // SRC_IMAGE_ANCHOR_TYPE covers an image inside a link, so linked images are offered too.
        if (result == null || (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            // 不是图片: 不允许复制时同 LongClickBlocker 一样吞掉长按
            return !AppConfig.replaceflag_IS_CAN_COPY;
        }
        new AlertDialog.Builder(context)
                .setItems(new String[]{"JPEG", "PNG", "WEBP"}, new SaveImageListener(this, result))
                .show();
        // Returning true stops the web view's own long-press handling once the dialog is shown.
        return true;
    }
}
