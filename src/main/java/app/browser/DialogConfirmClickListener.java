package app.browser;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final TipsDialog dialog;

    DialogConfirmClickListener(TipsDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
            if (dialog.confirmListener != null) {
                dialog.confirmListener.onClick(dialog, 0);
            }
        } catch (Exception ex) {
        }
    }
}
