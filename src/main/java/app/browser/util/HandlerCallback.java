/*
 * Single-method callback that CallbackHandler calls with each message on the main thread.
 */
package app.browser.util;

import android.os.Message;

public interface HandlerCallback {
    void handleMsg(Message msg);
}
