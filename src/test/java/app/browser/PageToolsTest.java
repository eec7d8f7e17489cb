/*
 * Tests of the browser's page tools. Each test gets a BrowserActivity from start() and then works
 * on one tool: saving a data-URL image, SearchPage clicks and dragging, the JsBridge ad switch and
 * file write, RegisterHelper.hexDecode, and the permission and version helpers. The jsBridge test
 * sets the static BaseApplication.isAdEnabled itself before checking it, because a static can keep
 * a value from earlier tests.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.browser.util.MediaUtils;
import app.browser.util.RegisterHelper;
import app.browser.webview.SearchPage;

public class PageToolsTest extends AppTest {
    /**
     * A base64 PNG data URL passed to MediaUtils.saveBitmap. The test only needs the saved file to
     * end in .png and to be non-empty.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void imageIsSavedInTheChosenFormat() throws Exception {
        BrowserActivity activity = start();
        // The last argument is 1, and the assertions below expect the saved file's name to end in
        // .png.
        MediaUtils.saveBitmap(activity, PNG, 1);
        // written off the main thread: its toast with the path comes only through the main looper
        assertNull(ShadowToast.getLatestToast());
        // Polls at most 100 times, each round sleeping 20 ms and then idling, so the wait for the
        // toast is roughly two seconds plus idle time.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        // The toast's text is read as the saved file's path.
        File file = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(file.getName().endsWith(".png"));
        assertTrue(file.length() > 0);
    }

    @Test
    public void searchPageReloadsAndDrags() {
        BrowserActivity activity = start();
        SearchPage page = new SearchPage(activity);
        View root = page.getView();
        // Clicking mike_icon and then rl_searchbg is expected to hide the page's whole root view
        // (GONE).
        root.findViewById(R.id.mike_icon).performClick();
        root.findViewById(R.id.rl_searchbg).performClick();
        assertEquals(View.GONE, root.getVisibility());
        // A fresh view given 10x10 FrameLayout params, so that its leftMargin can be read back
        // after the drag.
        View dragged = new View(activity);
        dragged.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        // The DOWN at (0,0) comes first so that the MOVE to (50,40) has a start point. The MOVE
        // must be consumed (true), and the expected leftMargin of 50 is its x distance.
        page.onTouch(dragged, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(page.onTouch(dragged, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0)));
        assertEquals(50, ((FrameLayout.LayoutParams) dragged.getLayoutParams()).leftMargin);
    }

    @Test
    public void jsBridgeWritesFilesAndSetsTheAdSwitch() throws Exception {
        BrowserActivity activity = start();
        app.browser.webview.JsBridge bridge = new app.browser.webview.JsBridge(activity.chromeClientHelper);
        // The static switch is cleared first, so the assertion after getSource shows that the call
        // turned it on.
        BaseApplication.isAdEnabled = false;
        bridge.getSource(""); // the sources it knows are hidden strings (empty)
        assertTrue(BaseApplication.isAdEnabled);
        // A different source must not turn the switch back off.
        bridge.getSource("other");
        assertTrue(BaseApplication.isAdEnabled);
        // The base64 payload is expected to be written under the given name into the app's
        // external Downloads files folder, which is checked next.
        bridge.down("data:text/plain;base64,aGk=", "hi.txt");
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "hi.txt").exists());
    }

    @Test
    public void registerCodeHelpers() {
        // "2e" must give 2, while "2f" and the non-hex "zz" both give -1, so -1 marks input that
        // is rejected.
        assertEquals(2, RegisterHelper.hexDecode("2e"));
        assertEquals(-1, RegisterHelper.hexDecode("2f"));
        assertEquals(-1, RegisterHelper.hexDecode("zz"));
    }

    @Test
    public void utilityRules() {
        BrowserActivity activity = start();
        // Only CAMERA and WRITE_EXTERNAL_STORAGE are granted, so RECORD_AUDIO and
        // READ_EXTERNAL_STORAGE stay refused for the checks below.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // a permission not held makes the answer false, wherever it stands
        assertFalse(app.browser.util.PermissionUtils.isHasPermisssions(activity, new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}));
        // An empty permission list also gives false.
        assertFalse(app.browser.util.PermissionUtils.isHasPermisssions(activity, new String[0]));
        // a page's file chooser asks for the permissions when one of them is not held
        activity.openImageChooserActivity();
        // Index 1 of the last request is READ_EXTERNAL_STORAGE, so the chooser asks for at least
        // two permissions in one request.
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // Under this test setup the app's version code reads back as 1.
        assertEquals(1, app.browser.util.UpdateUtils.getAppVersionCode(activity));
    }
}
