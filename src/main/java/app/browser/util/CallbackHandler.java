/*
 * Handler fixed to the main looper that passes every message to a HandlerCallback, so callers
 * handle messages without subclassing Handler.
 */
package app.browser.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    private final HandlerCallback callback;

    public CallbackHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMsg(msg);
    }
}
