/*
 * Covers the dialogs shown at start: the tips dialog and its address button, the registration
 * dialog and its cancel path, the expired-licence dialog, and the version check. Dialogs are found
 * through Robolectric's ShadowDialog records, and their buttons are clicked directly, with an idle
 * call after each click. The version tests serve the check file from a local HttpServer on a free
 * port and stop it at the end.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.browser.installer.ApkInstaller;

public class StartDialogsTest extends AppTest {

    @Test
    public void tipsDialogOpensTheAddressOrCloses() {
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;
        AppConfig.replaceflag_TIPS_DIALOG_INFO = "Read this";
        AppConfig.replaceflag_TIPS_DIALOG_URL = "http://127.0.0.1:1/tips.html";
        BrowserActivity activity = start();
        // the licence dialog shows after it: find the tips dialog among the shown ones
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "Read this".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                .findFirst().get();
        // The positive button must start an outside intent for the tips address and close the
        // dialog.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/tips.html", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void licenceCancelNeverLetsTheUserIn() {
        BrowserActivity activity = start();
        // The latest dialog after a plain start is taken to be the registration dialog.
        AlertDialog register = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(register.isShowing());
        register.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        // Cancelling registration opens a second, different dialog. Cancelling that one as well
        // must finish the activity.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(register, alert);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredLicenceReopensTheRegistration() {
        // Stores a config whose date string is that of Date(0), the epoch, so that start treats
        // the licence as expired.
        ApkInstaller.setConfig(org.robolectric.RuntimeEnvironment.getApplication(), StringDecoder.decodeBase64Text(""), new java.util.Date(0).toString());
        start();
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the expiry notice must lead to a new registration dialog that is showing.
        expired.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        AlertDialog register = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(expired, register);
        assertTrue(register.isShowing());
    }

    @Test
    public void updateCheckReadsTheServedFile() throws Exception {
        // Serves the bytes of "xversion" with the text/xml content type.
        com.sun.net.httpserver.HttpServer server = DownloadTest.serve("xversion".getBytes(), "text/xml");
        AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        AppConfig.replaceflag_CHECKVERSION_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.xml";
        start();
        // the leading mark to strip is a hidden string (empty): the first character always goes
        assertEquals("version", app.browser.util.UpdateUtils.getStringContent(AppConfig.replaceflag_CHECKVERSION_URL));
        server.stop(0);
    }

    @Test
    public void updateCheckFetchesOnceADay() throws Exception {
        // Counts every request, and answers each with 200 and no body (length -1).
        java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        AppConfig.replaceflag_CHECKVERSION_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.xml";
        android.content.SharedPreferences checked = start().getSharedPreferences(StringDecoder.decodeBase64Text(""), 0);
        // Polls up to 100 times at 20 ms until the preferences hold the checked key, which the
        // test takes as the check having finished.
        for (int i = 0; i < 100 && !checked.contains(StringDecoder.decodeBase64Text("")); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, requests.get());
        // A second start on the same day must not fetch again. The 300 ms sleep gives any stray
        // request time to arrive.
        start();
        Thread.sleep(300);
        assertEquals(1, requests.get());
        server.stop(0);
    }
}
