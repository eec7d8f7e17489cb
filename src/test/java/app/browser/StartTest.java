package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String HOME = "http://127.0.0.1:1/home.html";
    ActivityController<BrowserActivity> controller;

    BrowserActivity start(boolean licence) {
        AppConfig.replaceflag_mHomeUrl = HOME;
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = licence;
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller.get();
    }

    @After
    public void tearDown() {
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = true;
    }

    static String loaded(BrowserActivity activity) {
        return shadowOf((android.webkit.WebView) activity.webView.getView()).getLastLoadedUrl();
    }

    @Test
    public void startShowsLicenceDialogAndLoadsHome() {
        BrowserActivity activity = start(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(loaded(activity), loaded(activity).startsWith(HOME + "?"));
    }

    @Test
    public void addressBarEnterLoadsTheTypedAddress() {
        BrowserActivity activity = start(false);
        EditText search = activity.findViewById(R.id.search_text);
        search.setText("http://127.0.0.1:1/a.b.html");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("http://127.0.0.1:1/a.b.html", loaded(activity));
    }
}
