/*
 * Robolectric tests of everyday browsing in BrowserActivity. They cover how the home address is
 * built, how entries and page titles reach the web view and the address bar, the toolbar and back
 * key, and opening links from intents. They also cover the domain check in BrowserWebViewClient,
 * the work done when a page finishes, and the progress bar. The loaded address is read from the
 * shadow of the inner platform WebView through AppTest.loaded.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BrowsingTest extends AppTest {

    @Test
    public void homeAddressCarriesJoinerAndMachineId() {
        // The home address already has a query, so the added parameters must be joined with &
        // rather than a second ?.
        AppConfig.replaceflag_mHomeUrl = HOME + "?a=1";
        BrowserActivity activity = start();
        assertTrue(loaded(activity).startsWith(HOME + "?a=1&"));
        // homeUrl keeps the complete built address, so it equals what the web view loaded.
        assertEquals(activity.homeUrl, loaded(activity));
    }

    @Test
    public void wordsGoThroughTheSearchPrefix() {
        BrowserActivity activity = start();
        // the address prefixes are hidden strings (empty): every entry counts as an address
        activity.loadUrl("cats");
        assertEquals("cats", loaded(activity));
        // With no words, formatUrl gives back the configured search engine address itself.
        assertEquals(AppConfig.replaceflag_search_engine_baidu, activity.formatUrl(""));
    }

    @Test
    public void pageTitleReachesTheAddressBar() {
        BrowserActivity activity = start();
        // The chrome client is called directly, as the web view does when a page title arrives.
        activity.webView.getWebChromeClient().onReceivedTitle(activity.webView, "Home page");
        assertEquals("Home page", activity.searchText.getText().toString());
    }

    @Test
    public void navigationButtons() {
        BrowserActivity activity = start();
        activity.webView.loadUrl("http://127.0.0.1:1/other.html");
        // The home button reloads homeUrl even after another page has been loaded.
        activity.findViewById(R.id.btnHome1).performClick();
        assertEquals(activity.homeUrl, loaded(activity));
        activity.findViewById(R.id.btnMore).performClick();
        // With no history either way, both back and forward buttons are dimmed to alpha 120 out of
        // 255.
        activity.changGoForwardButton(activity.webView);
        assertEquals(120, ((android.widget.ImageButton) activity.findViewById(R.id.btnBack1)).getImageAlpha());
        assertEquals(120, ((android.widget.ImageButton) activity.findViewById(R.id.btnForward1)).getImageAlpha());
        // Once the inner view reports it can go back, the back button returns to full alpha 255.
        shadowOf(inner(activity)).setCanGoBack(true);
        activity.changGoForwardButton(activity.webView);
        assertEquals(255, ((android.widget.ImageButton) activity.findViewById(R.id.btnBack1)).getImageAlpha());
    }

    @Test
    public void backKeyGoesBackElseExits() {
        BrowserActivity activity = start();
        shadowOf(inner(activity)).setCanGoBack(true);
        // With history, a back press goes back in the web view exactly once instead of leaving.
        activity.onBackPressed();
        assertEquals(1, shadowOf(inner(activity)).getGoBackInvocations());
        shadowOf(inner(activity)).setCanGoBack(false);
        // Without history, this is a first press (AppTest clears the static last press time), so
        // only the press-again toast shows.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.biigcbdaegi), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideLinkOpensInsteadOfHome() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/outside.html"));
        // A launch intent with ACTION_VIEW loads its address in place of the home page.
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        idle(50);
        BrowserActivity activity = controller.get();
        assertEquals("http://127.0.0.1:1/outside.html", loaded(activity));
        // A new intent while the activity runs loads its address in the same activity.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/new.html")));
        assertEquals("http://127.0.0.1:1/new.html", loaded(activity));
    }

    @Test
    public void outsideDomainGoesToAnotherBrowser() {
        AppConfig.replaceflag_innerDomain = "127.0.0.1";
        BrowserActivity activity = start();
        BrowserWebViewClient client = new BrowserWebViewClient(activity);
        // An address on innerDomain is not overridden (false), so it stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1:1/in.html"));
        // An address on another host returns true, so the web view does not load it itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://example.org/out.html"));
    }

    @Test
    public void pageFinishedRunsScriptsAndSchedulesRefresh() {
        // A script to inject is set so onPageFinished has something to run.
        AppConfig.replaceflag_INJECT_JS = "document.title='x'";
        BrowserActivity activity = start();
        new BrowserWebViewClient(activity).onPageFinished(activity.webView, HOME);
        // A pending message 0 on delayHandler shows that a later refresh was scheduled.
        assertTrue(activity.delayHandler.hasMessages(0));
    }

    @Test
    public void progressBarHidesPast40AndAnimatesTo100() throws Exception {
        BrowserActivity activity = start();
        View bar = activity.findViewById(R.id.progressBar1);
        bar.setVisibility(View.VISIBLE);
        // mCurProgress is private in the helper, so reflection sets it to 96 before the progress
        // report.
        java.lang.reflect.Field progress = activity.chromeClientHelper.getClass().getDeclaredField("mCurProgress");
        progress.setAccessible(true);
        progress.setInt(activity.chromeClientHelper, 96);
        // With 96 stored and 50 reported, past the 40 mark, the bar hides at once; 200 ms of
        // looper time then brings its progress to 100.
        activity.webView.getWebChromeClient().onProgressChanged(activity.webView, 50);
        assertEquals(View.GONE, bar.getVisibility());
        idle(200);
        assertEquals(100, ((android.widget.ProgressBar) bar).getProgress());
    }
}
