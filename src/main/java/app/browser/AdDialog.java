/*
 * A dialog that shows either an ad layout or a confirm layout. The one-argument constructor builds
 * the ad layout at once, at screen width, and the dialog cannot be cancelled. The two-argument
 * constructor takes its width from a dimension resource, and onCreate builds the confirm layout
 * from the title, message and button texts set through the chained setters, so those setters must
 * run before the first show. Any failure during construction is reported in a plain AlertDialog
 * and is not thrown.
 */
package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.browser.util.ScreenInfo;
import app.browser.dialog.BaseDialog;

public class AdDialog extends BaseDialog {

    private int dialogWidth = 0;
    private int dialogHeight = 300;
    private View contentView;

    protected Context context;
    protected Resources resources;

    private RelativeLayout contentLayout;
    private TextView cancelButton;
    private TextView confirmButton;

    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    private CharSequence titleText = null;
    private String messageText = null;
    private CharSequence positiveText = null;
    private CharSequence negativeText = null;

    private Object tag = null;

    // 构造方法
    public AdDialog(Context context) {
        super(context, R.style.cehddddbeai);

        try {
            this.context = context;
            resources = context.getResources();
            Window dialogWindow = getWindow();
            // The width is read from ScreenInfo's static screen width, so it is only as current as
            // that value was when the dialog was built.
            this.dialogWidth = ScreenInfo.screenWidth;
            this.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The attributes are changed on the window's own parameter object and then set back,
            // so the new width and the wrap-content height take effect.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = dialogWidth; // 宽度
            lp.height = dialogHeight; // 高度
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(false);

            // Because contentView is set here, onCreate skips the confirm layout and this dialog
            // always shows the ad layout.
            contentView = this.initAdView(context);
            setCancelable(false);
        } catch (Exception e) {
            // If setup fails before contentView is assigned, onCreate later falls back to the
            // confirm layout.
            ShowCommonMessage(context, e.getLocalizedMessage());
        }
    }

    public AdDialog(Context context, boolean bCanceled) {
        super(context, R.style.cehddddbeai);

        try {
            this.context = context;
            resources = context.getResources();

            Window window = getWindow();

            // This constructor does not build a view, so contentView stays null and onCreate
            // inflates the confirm layout.
            dialogWidth = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
            dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = dialogWidth;
            lp.height = dialogHeight;

            window.setAttributes(lp);

            // allow click out side dialog to close it only if bCanceled
            setCanceledOnTouchOutside(bCanceled);
            // allow click back button to close it only if bCanceled
            setCancelable(bCanceled);

        } catch (Exception ex) {
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    /**
     * Returns without doing anything for a null context. Otherwise it shows a one-button dialog
     * whose button cancels it, and touching outside the dialog also closes it.
     */
    public static void ShowCommonMessage(Context context, String logmsg) {
        if (context == null) return;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dhifjdbcecs))
                .setMessage(logmsg)
                .setPositiveButton(context.getString(R.string.bebfafcaeeg), new CancelDialogListener())
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The confirm layout is built here, on the first show, and not in the constructor, so
        // texts set after construction are used. Setters called after the first show do not reach
        // the view.
        if (contentView == null) contentView = initConfirmView(context);
        // The content is added with the current dialogWidth and dialogHeight, so a setSize call
        // before show also sizes this view.
        addContentView(this.contentView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        // The context must be an Activity; any other context type makes this cast throw.
        Activity activity = (Activity) this.context;
        if (activity != null) {
            // Showing a dialog over an activity that is finishing or destroyed would fail to add
            // its window, so show returns quietly instead.
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) return;
        }
        super.show();
    }

    private void closeJsPrompt() {
        // Only a JsResult tag is cancelled, which ends the page's pending prompt; any other tag is
        // ignored.
        if (tag != null && tag instanceof JsResult) {
            ((JsResult) tag).cancel();
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from dismissing, such as a window that is no longer attached, are swallowed
        // so callers never see them.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the content container so setAd can later fill it. The confirm button is wired to
     * DialogConfirmClickListener and the cancel button to DialogDismissOnClickListener.
     */
    private View initAdView(Context mContext) {
        this.mContext = mContext;
        View contentView = View.inflate(mContext, R.layout.cacbhceiegg, null);
        this.contentLayout = contentView.findViewById(R.id.rl_content);

        this.confirmButton = contentView.findViewById(R.id.tv_confirm);
        this.cancelButton = contentView.findViewById(R.id.tv_cancel);

        this.confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new DialogDismissOnClickListener(this));

        return contentView;
    }

    public AdDialog setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener positiveClickListener) {
        positiveText = positiveButtonText;
        positiveListener = positiveClickListener;
        return this;
    }

    /**
     * Works only after the ad layout exists; with the confirm layout contentLayout is null and the
     * call does nothing. A non-null ad replaces any earlier children with its express view, and a
     * null ad hides the container.
     */
    public void setAd(TTNativeExpressAd ad) {
        if (this.contentLayout != null) {
            if (ad != null) {
                this.contentLayout.setVisibility(View.VISIBLE);
                contentLayout.removeAllViews();
                contentLayout.addView(ad.getExpressAdView());
            } else {
                this.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the string through resources, which is set only when construction succeeded.
     */
    public AdDialog setMessageEx(int messageTextResID) {
        messageText = resources.getString(messageTextResID);
        return this;
    }

    public AdDialog setMessageEx(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public AdDialog setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener negativeClickListener) {
        negativeText = negativeButtonText;
        negativeListener = negativeClickListener;

        return this;
    }

    /**
     * The message goes through Html.fromHtml, so it may carry HTML markup. Title and button texts
     * that were never set are shown empty.
     */
    private View initConfirmView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        TextView cancelTv = view.findViewById(R.id.cancel);
        TextView tipsTv = view.findViewById(R.id.tv_tips);
        TextView sureBtn = view.findViewById(R.id.sure);
        TextView contentTv = view.findViewById(R.id.content_text);

        contentTv.setText(Html.fromHtml(messageText));
        tipsTv.setText(titleText);

        // Here the cancel text uses NegativeOnClickListener, unlike the ad layout, whose cancel
        // button uses the dismiss listener.
        cancelTv.setOnClickListener(new NegativeOnClickListener(this));
        sureBtn.setOnClickListener(new DialogConfirmClickListener(this));

        cancelTv.setText(negativeText);
        sureBtn.setText(positiveText);

        return view;
    }

    public AdDialog setTitleEx(int titleTextResID) {
        titleText = resources.getString(titleTextResID);
        return this;
    }

    public AdDialog setTitleEx(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public AdDialog setTag(Object obj) {
        tag = obj;
        return this;
    }

    /**
     * Ignores the icon ID and only returns this, so chained calls still work.
     */
    public AdDialog setTitleIcon(int iconID) {
        return this;
    }

    /**
     * Changes only the window height and keeps the current dialogWidth. dialogHeight is not
     * updated, so the content view added in onCreate still uses the old height.
     */
    public AdDialog setHeight(int pixel_unit) {
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = pixel_unit;

        getWindow().setAttributes(lp);

        return this;
    }

    /**
     * Stores both values before applying them to the window, so when called before show the
     * content view added in onCreate gets the same size.
     */
    public AdDialog setSize(int width_p, int height_p) {

        dialogHeight = height_p;
        dialogWidth = width_p;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        getWindow().setAttributes(lp);


        return this;
    }

}
