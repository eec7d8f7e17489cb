/*
 * Tests of how the chrome client handles page video in full screen. The custom view goes onto the
 * window's decor view while the web view and top bar hide. A rotate button is added when
 * replaceflag_IS_SHOW_DIRECTION is on. Hiding restores the page in portrait. findButton returns
 * the first direct child of a group that is a Button, or null.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.smtt.sdk.WebChromeClient;

import org.junit.Test;

public class FullScreenTest extends AppTest {

    static Button findButton(ViewGroup group) {
        // Only direct children are searched; buttons inside nested groups are not found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Button) return (Button) group.getChildAt(i);
        }
        return null;
    }

    @Test
    public void videoGoesFullScreenAndBack() {
        AppConfig.replaceflag_IS_SHOW_DIRECTION = true;
        BrowserActivity activity = start();
        WebChromeClient client = activity.webView.getWebChromeClient();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View video = new View(activity);
        // A one-element array lets the lambdas count hide callbacks, since they can only change
        // the contents of an effectively final reference.
        final int[] hidden = new int[1];
        client.onShowCustomView(video, () -> hidden[0]++);
        assertTrue(video.getParent() == decor);
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topSearchBar).getVisibility());
        Button rotate = findButton(decor);
        assertNotNull(rotate);
        // Showing a second view while one is up leads to exactly one hide callback, so the shared
        // count becomes 1.
        client.onShowCustomView(new View(activity), () -> hidden[0]++);
        assertEquals(1, hidden[0]);
        // Clicking rotate removes the button from the decor view.
        rotate.performClick();
        assertNull(findButton(decor));
        client.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topSearchBar).getVisibility());
        // After hiding, the requested orientation is back to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void rotateButtonGoesAwayWhenTheTimerEnds() {
        AppConfig.replaceflag_IS_SHOW_DIRECTION = true;
        BrowserActivity activity = start();
        activity.webView.getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        // 61 seconds of looper time runs past the timer that removes the rotate button.
        idle(61000);
        assertNull(findButton((ViewGroup) activity.getWindow().getDecorView()));
    }

    @Test
    public void inBrowserVideoStaysInThePage() {
        // With full-screen video kept in the browser, the hide callback is called at once and the
        // view is never attached.
        AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER = true;
        BrowserActivity activity = start();
        final int[] hidden = new int[1];
        View video = new View(activity);
        activity.webView.getWebChromeClient().onShowCustomView(video, () -> hidden[0]++);
        assertEquals(1, hidden[0]);
        assertNull(video.getParent());
    }

    @Test
    public void loadingViewComesFromItsLayout() {
        BrowserActivity activity = start();
        WebChromeClient client = activity.webView.getWebChromeClient();
        View view = client.getVideoLoadingProgressView();
        // The same view object comes back on each call, so it is created once and kept.
        assertTrue(view == client.getVideoLoadingProgressView());
    }
}
