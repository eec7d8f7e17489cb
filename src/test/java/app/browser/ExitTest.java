/*
 * Tests of BrowserActivity.exit. With replaceflag_IS_SHOW_EXITDIALOG on, exit shows an ad dialog
 * when an ad is loaded and otherwise a plain confirm dialog whose sure button stays and cancel
 * button finishes. With the flag off, exit shows a toast asking for a second press.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExitTest extends AppTest {

    @Test
    public void confirmDialogFinishesOrStays() {
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        BrowserActivity activity = start();
        activity.exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message and the button label come from string resources, so they are compared
        // through getString.
        assertEquals(activity.getString(R.string.abcgifdgedj), ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals(activity.getString(R.string.bdaiegcbebe), ((TextView) dialog.findViewById(R.id.sure)).getText().toString());
        // On this dialog sure keeps the app open; only cancel finishes it.
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // exit builds a new dialog on each call, so the latest dialog is the second one.
        activity.exit();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDialogShowsTheAdAndFinishes() {
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity activity = start();
        activity.exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loaded ad view is placed as the single child of rl_content.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.rl_content)).getChildCount());
        // tv_cancel only dismisses the ad dialog.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // the next ad is not loaded yet: the plain dialog, whose stay button asks for a random ad
        activity.exit();
        Dialog plain = ShadowDialog.getLatestDialog();
        assertNotNull(plain.findViewById(R.id.content_text));
        // Sure on the plain dialog keeps the activity, and the short idle after it lets the next
        // ad load.
        plain.findViewById(R.id.sure).performClick();
        assertFalse(activity.isFinishing());
        idle(10);
        activity.exit();
        // With an ad loaded again the ad dialog shows, and its tv_confirm finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstExitAsksToPressAgain() {
        BrowserActivity activity = start();
        activity.exit();
        // Without the exit dialog flag, the first exit only shows the press-again toast.
        assertEquals(activity.getString(R.string.biigcbdaegi), ShadowToast.getTextOfLatestToast());
    }
}
