/*
 * Like the activity-based task but accepts any Context: when run, it shows the stored message as a
 * long toast.
 */
package app.browser.util;

import android.content.Context;
import android.widget.Toast;

class ContextToastTask implements Runnable {
    final Context context;
    final String msg;

    ContextToastTask(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
