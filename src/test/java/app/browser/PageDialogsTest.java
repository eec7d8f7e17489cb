package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PageDialogsTest extends AppTest {

    static class Result implements JsResult {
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
        activity.webView.getWebChromeClient().onJsAlert(activity.webView, HOME, "Hello", result);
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
        assertEquals(activity.getString(R.string.cdhhheehejt), ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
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
        assertTrue(((TextView) dialog.findViewById(R.id.content_text)).getText().toString().contains("127.0.0.1"));
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("http://127.0.0.1:1true", granted[0]);
    }

    @Test
    public void permissionsAskedAtStart() {
        AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD = true;
        BrowserActivity activity = start();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }
}
