package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

    // 构造方法
    public AdDialog(Context context) {
        super(context, R.style.cehddddbeai);

        try {
            this.context = context;
            resources = context.getResources();
            Window dialogWindow = getWindow();
            this.dialogWidth = ScreenInfo.screenWidth;
            this.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = dialogWidth; // 宽度
            lp.height = dialogHeight; // 高度
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(false);

            contentView = this.initFavorStyleView1(context);
            setCancelable(false);
        } catch (Exception e) {
            ShowCommonMessage(context, e.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context context, String logmsg) {
        if (context == null) return;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dhifjdbcecs))
                .setMessage(logmsg)
                .setPositiveButton(context.getString(R.string.bebfafcaeeg), new AlertOkListener())
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        addContentView(this.contentView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {
        Activity activity = (Activity) this.context;
        if (activity != null) {
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private View initFavorStyleView1(Context mContext) {
        this.mContext = mContext;
        View contentView = View.inflate(mContext, R.layout.cacbhceiegg, null);
        this.contentLayout = (RelativeLayout)contentView.findViewById(R.id.rl_content);

        this.confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        this.cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);

        this.confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new CancelButtonClickListener(this));

        return contentView;
    }

    public AdDialog setPositiveButton(String d, DialogInterface.OnClickListener onClickListener) {
        positiveListener = onClickListener;
        return this;
    }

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
}
