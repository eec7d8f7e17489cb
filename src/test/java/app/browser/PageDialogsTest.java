/*
 * Tests of dialogs and permissions driven by pages. They cover JavaScript alert and confirm, the
 * location prompt, permission requests at start and from a page, and the storage-access dialog
 * that must come before a download. They also check the permission result that sets hasPermission.
 * Result records whether the dialog called confirm or cancel on the page's JsResult.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class PageDialogsTest extends AppTest {

    static class Result implements JsResult {
        /**
         * Null until the dialog answers, then "confirm" or "cancel".
         */
        String answer;

        @Override
        public void cancel() {
            answer = "cancel";
        }

        @Override
        public void confirm() {
            answer = "confirm";
        }
    }

    @Test
    public void alertShowsTheMessageAndConfirms() {
        BrowserActivity activity = start();
        Result result = new Result();
        // The alert shows the page message in content_text, and sure must confirm the result so
        // the page's script can continue.
        activity.webView.getWebChromeClient().onJsAlert(activity.webView, HOME, "Hello", result);
        // getLatestDialog picks up the dialog the chrome client has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("confirm", result.answer);
    }

    @Test
    public void confirmCancels() {
        BrowserActivity activity = start();
        Result result = new Result();
        activity.webView.getWebChromeClient().onJsConfirm(activity.webView, HOME, "Sure?", result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_tips holds the string resource checked here.
        assertEquals(activity.getString(R.string.cdhhheehejt), ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        // Cancel must cancel the result, which a page's confirm() sees as false.
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("cancel", result.answer);
    }

    @Test
    public void locationPromptGrantsTheOrigin() {
        BrowserActivity activity = start();
        activity.webView.loadUrl("http://127.0.0.1:1/map.html");
        final String[] granted = new String[1];
        activity.webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:1",
                (origin, allow, retain) -> granted[0] = origin + allow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt text names the asking host.
        assertTrue(((TextView) dialog.findViewById(R.id.content_text)).getText().toString().contains("127.0.0.1"));
        dialog.findViewById(R.id.sure).performClick();
        // The grant reports the origin with allow set to true; the test callback joins the two as
        // text.
        assertEquals("http://127.0.0.1:1true", granted[0]);
    }

    @Test
    public void permissionsAskedAtStart() {
        AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD = true;
        BrowserActivity activity = start();
        // With the flag on, start asks the platform for permissions right away.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void cameraRequestFromAPageIsGranted() {
        BrowserActivity activity = start();
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        final String[][] granted = new String[1][];
        // An inline request for video capture whose grant records the resources it receives.
        activity.webView.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(HOME); }
            public String[] getResources() { return asked; }
            public void grant(String[] resources) { granted[0] = resources; }
            public void deny() { }
        });
        idle(10);
        // The granted resources must match the asked ones after a short idle for any posted work.
        assertEquals(asked, granted[0]);
        // the platform permission names are hidden strings (empty): no platform request is made
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    /**
     * Sets the all-files-access app op for this app's uid and package on the shadow AppOpsManager,
     * so the next check sees that mode.
     */
    static void setAllFilesAccess(BrowserActivity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    @Test
    public void storageDialogBeforeADownload() throws Exception {
        // a device has external storage and all-files access starts off; Robolectric has neither by default
        ShadowEnvironment.addExternalDir("sdcard");
        BrowserActivity activity = start();
        // MODE_IGNORED means all-files access is off, so the storage dialog is expected.
        setAllFilesAccess(activity, AppOpsManager.MODE_IGNORED);
        String url = "http://127.0.0.1:1/f.bin";
        // run() is called on the test thread, so the dialog exists as soon as it returns.
        new NetworkCheckTask(activity, activity, url).run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.bebfafcaeeg), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button closes the dialog and starts no activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        new NetworkCheckTask(activity, activity, url).run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the system all-files access settings for this app, addressed
        // by a package: URI.
        idle(10);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // once all-files access is given, the download dialog follows
        setAllFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        // With access allowed, the check goes straight to the download dialog, an AdDialog.
        new NetworkCheckTask(activity, activity, url).run();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);

        // hasPermission is private, so reflection reads it.
        java.lang.reflect.Field answer = BrowserActivity.class.getDeclaredField("hasPermission");
        answer.setAccessible(true);
        // hasPermission follows the result for request code 1: denied leaves it false, granted
        // sets it true.
        activity.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(answer.getBoolean(activity));
        activity.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(answer.getBoolean(activity));
    }
}
