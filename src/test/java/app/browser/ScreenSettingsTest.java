/*
 * Checks that AppConfig's static replaceflag settings shape the browser screen. The settings
 * covered are the pull-to-refresh layout and its reload, long-press handling, the secure window,
 * full screen, status bar colour, orientation and bar visibility. Each test sets its flags before
 * calling start(), and noCopyConsumesLongPresses starts a new activity after each change of its
 * flag.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ScreenSettingsTest extends AppTest {

    /**
     * True when the given bit is set in the window's layout flags.
     */
    static boolean flag(BrowserActivity activity, int flag) {
        return (activity.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void pullToRefreshReloadsAndEnds() {
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        BrowserActivity activity = start();
        PtrFrameLayout frame = activity.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // With pull-down on, webview1 is hidden and the activity's webView is the view with id
        // webview2.
        assertEquals(View.GONE, activity.findViewById(R.id.webview1).getVisibility());
        assertEquals(R.id.webview2, activity.webView.getId());
        // The reload count is taken first so that the check is relative to any reloads that
        // start() already made.
        int reloads = shadowOf(inner(activity)).getReloadInvocations();
        new PullRefreshHandler(activity, frame).onRefreshBegin(frame);
        assertEquals(reloads + 1, shadowOf(inner(activity)).getReloadInvocations());
        // onRefreshBegin must reload exactly once and have ended the refresh by the time it
        // returns.
        assertFalse(frame.isRefreshing());
    }

    /**
     * Reads the long-click listener from View's hidden ListenerInfo by reflection, calls it, and
     * returns whether it consumed the press. If no listener is set, the call on null throws a
     * NullPointerException.
     */
    static boolean longPress(BrowserActivity activity) throws Exception {
        java.lang.reflect.Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Object listeners = info.invoke(inner(activity));
        java.lang.reflect.Field field = listeners.getClass().getDeclaredField("mOnLongClickListener");
        field.setAccessible(true);
        return ((View.OnLongClickListener) field.get(listeners)).onLongClick(inner(activity));
    }

    @Test
    public void noCopyConsumesLongPresses() throws Exception {
        AppConfig.replaceflag_IS_CAN_COPY = false;
        // With copying off the press is consumed (true). With copying on it is passed through
        // (false) to the web view's own handling.
        assertTrue(longPress(start()));
        AppConfig.replaceflag_IS_CAN_COPY = true;
        assertFalse(longPress(start()));
    }

    @Test
    public void noCaptureMakesTheWindowSecure() {
        AppConfig.replaceflag_IS_ALLOW_CAPTURE = false;
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        assertTrue(flag(start(), WindowManager.LayoutParams.FLAG_SECURE));
    }

    @Test
    public void fullScreenColourOrientation() {
        AppConfig.replaceflag_IS_FULL_SCREEN = true;
        AppConfig.replaceflag_IS_VERTICAL = false;
        // "#FF0000" parses to Color.RED, the value checked below.
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF0000";
        BrowserActivity activity = start();
        assertTrue(flag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // A copy of the current configuration with only the orientation changed to portrait. After
        // it is applied, full screen must be dropped.
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(portrait);
        assertFalse(flag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Test
    public void barsFollowTheirSettings() {
        // Only the top bar's flag is changed, and the bottom navigation bar must stay visible.
        AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR = false;
        BrowserActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigateBar).getVisibility());
    }
}
