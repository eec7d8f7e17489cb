/*
 * Dialog built with a given theme resource that keeps the creating context in mContext for
 * subclasses.
 */
package app.browser.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
}
