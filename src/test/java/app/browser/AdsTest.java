/*
 * Robolectric tests of ad timing in BrowserActivity: the repeating reward-video countdown, the
 * random video from the exit dialog's stay button, and the ad slot in AdManager. Each test turns
 * the ad flags on before start(), because AppTest's restore resets them after every test. idle
 * then advances the main looper's clock to drive timers.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.browser.util.AdManager;

public class AdsTest extends AppTest {

    @Test
    public void videoAdTimerShowsTheRewardVideoAndStartsAgain() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        // The span is set to "1" for the repeating video here; restore puts it back to "0"
        // afterwards.
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        BrowserActivity activity = start();
        assertEquals(View.VISIBLE, activity.adInfoText.getVisibility());
        idle(2000);
        // Two seconds into a one-minute countdown the text reads in the fifties, so it starts with
        // 5.
        assertTrue(activity.adInfoText.getText().toString().startsWith("5"));
        // A further minute of looper time runs the countdown out and shows the reward video
        // dialog.
        idle(60_000);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        idle(2000);
        // the timer runs again: the text counts down from a minute once more
        assertTrue(activity.adInfoText.getText().toString().startsWith("5"));
    }

    @Test
    public void closedRandomVideoBringsNoNewOneWithoutASpan() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity activity = start();
        // Before any ad, the latest dialog is the licence dialog that start() leaves showing.
        Dialog licence = ShadowDialog.getLatestDialog();
        // the exit dialog's stay button: a reward video shows at random
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == licence; i++) {
            // Each click may or may not bring a video, so the loop retries with a short idle,
            // stopping at the first new dialog or after 50 tries.
            new RandomAdOnClickListener(activity).onClick(null, 0);
            idle(10);
        }
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(licence, video);
        video.dismiss();
        idle(1000);
        // With the span left at "0", closing the video schedules no new one, so no other dialog
        // appears within a second.
        assertSame(video, ShadowDialog.getLatestDialog());
    }

    @Test
    public void getAdHandsTheLoadedAdAndLoadsTheNext() {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity activity = start();
        assertNotNull(AdManager.getInstance().getAd(activity, "code"));
        // The first call hands out the preloaded ad and empties the slot, so an immediate second
        // call gets null.
        assertNull(AdManager.getInstance().getAd(activity, "code"));
        idle(10);
        // After a short idle the next ad has loaded, and its express view is present.
        assertNotNull(AdManager.getInstance().getAd(activity, "code").getExpressAdView());
    }
}
