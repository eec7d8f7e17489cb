/*
 * Follows a QR scan from start to end. Clicking the toolbar icon starts CameraActivity, and the
 * test feeds that activity a built preview frame that holds an encoded QR code. The browser must
 * then load the encoded address, and once destroyed it must no longer be registered with the
 * default EventBus. A second test presses the sure button of the dialog that appears with the ad
 * flag on and expects a toast.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.webapp.browser.camera.activity.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class QrScanTest extends AppTest {

    @Test
    public void qrCodeInThePreviewOpensItsPage() throws Exception {
        BrowserActivity browser = start();
        browser.findViewById(R.id.QR_code_icon).performClick();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        // The activity's private camera field is read by reflection so that the test can set the
        // preview size the frame is decoded with.
        java.lang.reflect.Field field = CameraActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera device = (Camera) field.get(camera);
        int size = 200;
        Camera.Parameters parameters = device.getParameters();
        parameters.setPreviewSize(size, size);
        device.setParameters(parameters);
        BitMatrix matrix = new QRCodeWriter().encode("http://127.0.0.1:1/qr.html", BarcodeFormat.QR_CODE, size, size);
        // The frame holds width*height luminance bytes plus half that again: 200*200*3/2 = 60000.
        // Only the first 40000 bytes are filled, with dark modules as 0 and light ones as 255.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
        }
        camera.onPreviewFrame(frame, device);
        // A decoded code must finish the camera screen and hand the address to the browser, which
        // loads it.
        assertTrue(camera.isFinishing());
        assertEquals("http://127.0.0.1:1/qr.html", loaded(browser));
        // a closed browser is no longer sent the scans
        controller.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(browser));
    }

    @Test
    public void refusedCameraPermissionShowsTheToast() {
        // With the ad flag set, clicking the QR icon shows a dialog. With the camera permission
        // not granted, pressing its sure button must end in the fdejechcedd string as the toast.
        AppConfig.replaceflag_IS_SHOW_AD = true;
        BrowserActivity browser = start();
        browser.findViewById(R.id.QR_code_icon).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(browser.getString(R.string.fdejechcedd), ShadowToast.getTextOfLatestToast());
    }
}
