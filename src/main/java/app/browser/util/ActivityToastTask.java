/*
 * Holds an activity and a text and, when run, shows them as a long toast, so the call can be
 * handed to a queue or executor.
 */
package app.browser.util;

import android.app.Activity;
import android.widget.Toast;

class ActivityToastTask implements Runnable {
    final Activity context;
    final String info;

    ActivityToastTask(Activity context, String info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }
}
