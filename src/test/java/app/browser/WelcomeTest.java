/*
 * Tests the welcome screen enabled by IS_SHOW_WELCOME: the countdown, skipping with a tap, the
 * splash ad's skip and its timeout, and the terms page with its agree and disagree buttons. The
 * countdown test checks that nothing loads while the welcome layout shows. Every test that checks
 * the load expects homeUrl once the welcome or terms layout is gone.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WelcomeTest extends AppTest {

    @Test
    public void countdownEndsInTheSite() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = true;
        AppConfig.replaceflag_IS_SHOW_COUNTER = true;
        BrowserActivity activity = start();
        assertEquals(View.VISIBLE, activity.welcomeLayout.getVisibility());
        assertNull(loaded(activity));
        // After idle(1100) the counter text must be filled, and after a further idle(3000) the
        // welcome must be gone and homeUrl loaded.
        idle(1100);
        assertTrue(((TextView) activity.findViewById(R.id.counterDown)).getText().length() > 0);
        idle(3000);
        assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
        assertEquals(activity.homeUrl, loaded(activity));
    }

    @Test
    public void clickOnWelcomeSkips() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = true;
        BrowserActivity activity = start();
        activity.findViewById(R.id.iv_welcome).performClick();
        assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
        assertEquals(activity.homeUrl, loaded(activity));
    }

    @Test
    public void splashAdShowsAndEndsTheSplash() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = true;
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity activity = start();
        ViewGroup container = activity.findViewById(R.id.rl_add);
        // The ad fills rl_add with exactly one view, and clicking that view ends the splash.
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick(); // the ad's skip
        assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
    }

    @Test
    public void splashTimeoutEndsTheSplash() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = true;
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity activity = start();
        ((app.browser.util.TTSplashAd) activity.adView).destory();
        idle(2900);
        assertEquals(View.VISIBLE, activity.welcomeLayout.getVisibility());
        idle(2000);
        assertEquals(View.GONE, activity.welcomeLayout.getVisibility());
    }

    @Test
    public void termsPagesAndAnswers() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = true;
        AppConfig.replaceflag_IS_SHOW_REGLAWS = true;
        BrowserActivity activity = start();
        // linkLaws opens the terms in websiteFrame, and btnCloseWeb hides the frame again.
        activity.findViewById(R.id.linkLaws).performClick();
        assertEquals(View.VISIBLE, activity.websiteFrame.getVisibility());
        activity.findViewById(R.id.btnCloseWeb).performClick();
        assertEquals(View.GONE, activity.websiteFrame.getVisibility());
        activity.findViewById(R.id.tv_disagree).performClick();
        // Disagreeing shows the efcdiiffeft toast. Agreeing hides the terms and loads homeUrl.
        assertEquals(activity.getString(R.string.efcdiiffeft), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_agree).performClick();
        assertEquals(View.GONE, activity.lawsLayout.getVisibility());
        assertEquals(activity.homeUrl, loaded(activity));
    }
}
