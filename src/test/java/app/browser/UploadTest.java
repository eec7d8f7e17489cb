/*
 * Tests how file choosers hand their results back to a page. It covers the browser's three-item
 * chooser dialog, its camera item, cancelling, and FileChooserActivity driven by
 * FileChooserClient. Each callback writes into received, which starts as "none", so a null
 * delivered on cancel can be told apart from no call at all.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UploadTest extends AppTest {
    /**
     * JUnit makes a new test instance for each method, so each test starts again from "none".
     */
    Object received = "none";

    @Test
    public void chooserHandsTheChosenFilesBack() {
        BrowserActivity activity = start();
        // The chooser parameters are null, and the browser still shows its own dialog of three
        // items.
        activity.webView.getWebChromeClient().onShowFileChooser(activity.webView, value -> received = value, null);
        AlertDialog chooser = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        // Item 2 must start an activity for result with FILE_CHOOSER_REQUEST_CODE.
        shadowOf(chooser).clickOnItem(2);
        assertEquals(BrowserActivity.FILE_CHOOSER_REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Intent data = new Intent();
        // Two picks arrive as ClipData items, and both addresses must come back in order as one
        // Uri array.
        data.setClipData(new ClipData("f", new String[]{"*/*"}, new ClipData.Item(Uri.parse("content://a/1"))));
        data.getClipData().addItem(new ClipData.Item(Uri.parse("content://a/2")));
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivity(), Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{Uri.parse("content://a/1"), Uri.parse("content://a/2")}, (Uri[]) received);
    }

    @Test
    public void cameraPhotoAddressGoesBack() {
        BrowserActivity activity = start();
        // The older openFileChooser entry, given an image type and a capture value.
        activity.webView.getWebChromeClient().openFileChooser(value -> received = value, "image/*", "camera");
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        // Request code 11 is answered with no data intent, so the address handed back is the
        // activity's own cameraImageUri, which must have the content scheme.
        activity.onActivityResult(11, Activity.RESULT_OK, null);
        assertEquals(activity.cameraImageUri, received);
        assertEquals("content", activity.cameraImageUri.getScheme());
    }

    @Test
    public void cancellingTheChooserReleasesTheCallback() {
        BrowserActivity activity = start();
        activity.webView.getWebChromeClient().onShowFileChooser(activity.webView, value -> received = value, null);
        // Cancelling the dialog must still call back, with null.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle(10);
        assertNull(received);
    }

    @Test
    public void fileChooserActivityHandsTheResultBack() {
        FileChooserActivity activity = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        // The web view and parameters are null, and the client starts the picker from the given
        // activity.
        new FileChooserClient(activity).onShowFileChooser(null, value -> received = value, null);
        Intent data = new Intent().setData(Uri.parse("content://a/3"));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{Uri.parse("content://a/3")}, (Uri[]) received);
        // a cancelled picker answers the page, so its next file input opens again
        new FileChooserClient(activity).onShowFileChooser(null, value -> received = value, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // After a cancel, the callback got null and the activity no longer holds its upload
        // callback.
        assertNull(received);
        assertNull(activity.uploadCallbackArray);
    }
}
