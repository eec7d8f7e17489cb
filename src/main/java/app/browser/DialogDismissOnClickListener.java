package app.browser;

import android.view.View;

class DialogDismissOnClickListener implements View.OnClickListener {
    final TipsDialog dialog;

    DialogDismissOnClickListener(TipsDialog d) {
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
