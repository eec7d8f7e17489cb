/*
 * Checks the first screen. Start must show the licence dialog and load the home address with a
 * query part, and pressing Enter in the address bar must load the typed address unchanged.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void startShowsLicenceDialogAndLoadsHome() {
        BrowserActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The loaded address doubles as the failure message, and the HOME + "?" prefix means that
        // a query string is appended to the home address.
        assertTrue(loaded(activity), loaded(activity).startsWith(HOME + "?"));
    }

    @Test
    public void addressBarEnterLoadsTheTypedAddress() {
        BrowserActivity activity = start();
        EditText search = activity.findViewById(R.id.search_text);
        search.setText("http://127.0.0.1:1/a.b.html");
        // The Enter key is sent as a full press, DOWN and then UP, like a real key.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("http://127.0.0.1:1/a.b.html", loaded(activity));
    }
}
