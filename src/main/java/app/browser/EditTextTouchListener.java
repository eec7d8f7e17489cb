/*
 * Gives a touched view focus as soon as the finger goes down, then returns false so the view's own
 * touch handling still runs.
 */
package app.browser;

import android.view.MotionEvent;
import android.view.View;

class EditTextTouchListener implements View.OnTouchListener {

    final BrowserActivity browserActivity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.requestFocus();
        }
        return false;
    }

    EditTextTouchListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }
}
