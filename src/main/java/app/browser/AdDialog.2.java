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
import android.widget.TextView;

import app.browser.base.BaseDialog;

public class AdDialog extends BaseDialog {

    private int width = 0;
    private int height = 300;
    protected Context context;

    private CharSequence titleText = null;
    private String messageText = null;
    private CharSequence positiveText = null;
    private CharSequence negativeText = null;
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    protected Resources resources;

    private Object tag = null;


    public AdDialog(Context context) {
        super(context, R.style.custom_dialog);

        try {
            this.context = context;
            resources = context.getResources();

            Window window = getWindow();

            width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
            height = WindowManager.LayoutParams.WRAP_CONTENT;

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = width;
            lp.height = height;

            window.setAttributes(lp);

            // disable click out side dialog to close it
            setCanceledOnTouchOutside(false);
            // disable click back button to close it
            setCancelable(false);

        } catch (Exception ex) {
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }


    public AdDialog(Context context, boolean bCanceled) {
        super(context, R.style.custom_dialog);

        try {
            this.context = context;
            resources = context.getResources();

            Window window = getWindow();

            width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
            height = WindowManager.LayoutParams.WRAP_CONTENT;

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = width;
            lp.height = height;

            window.setAttributes(lp);

            // allow click out side dialog to close it only if bCanceled
            setCanceledOnTouchOutside(bCanceled);
            // allow click back button to close it only if bCanceled
            setCancelable(bCanceled);

        } catch (Exception ex) {
            ShowCommonMessage(context, ex.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context context, String msgString) {
        if (context == null) {
            return;
        }

        AlertDialog errDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.message_title))
                .setMessage(msgString).setIcon(R.drawable.ic_push)
                .setPositiveButton(context.getString(R.string.ok), new CancelDialogListener()).create();

        errDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        errDialog.setCanceledOnTouchOutside(true);

        errDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View view = initFavorStyleView1(context);

        addContentView(view, new ViewGroup.LayoutParams(width, height));
    }


    @Override
    public void show() {

        Activity a = (Activity) this.context;
        if (a != null) {
            if (a.isFinishing()) return;
            if (a.isDestroyed()) return;
        }

        super.show();
    }

    private void closeJsPrompt() {
        if (tag != null && tag instanceof JsResult) {
            ((JsResult) tag).cancel();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {

        }
    }

    public AdDialog setMessageEx(int messageTextResID) {
        messageText = resources.getString(messageTextResID);
        return this;
    }

    public AdDialog setMessageEx(String messageText) {
        this.messageText = messageText;
        return this;
    }

    public AdDialog setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener positiveClickListener) {
        positiveText = positiveButtonText;
        positiveListener = positiveClickListener;

        return this;
    }

    public AdDialog setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener negativeClickListener) {
        negativeText = negativeButtonText;
        negativeListener = negativeClickListener;

        return this;
    }

    private View initFavorStyleView1(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        TextView tipsTv = (TextView) view.findViewById(R.id.tv_tips);
        TextView sureBtn = (TextView) view.findViewById(R.id.sure);
        TextView contentTv = (TextView) view.findViewById(R.id.content_text);

        contentTv.setText(Html.fromHtml(messageText));
        tipsTv.setText(titleText);

        cancelTv.setOnClickListener(new NegativeOnClickListener(this));
        sureBtn.setOnClickListener(new ConfirmClickListener(this));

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

    public AdDialog setTitleIcon(int iconID) {
        return this;
    }

    public AdDialog setHeight(int pixel_unit) {
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = pixel_unit;

        getWindow().setAttributes(lp);

        return this;
    }

    public AdDialog setSize(int width_p, int height_p) {

        height = height_p;
        width = width_p;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);


        return this;
    }

}
