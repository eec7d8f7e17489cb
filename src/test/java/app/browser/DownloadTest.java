/*
 * Robolectric tests of the download path. They cover the switched-off check, a page download
 * checked against a local HTTP server, the confirm dialog that opens the download bar, pausing,
 * and writing a base64 data address to a file. serve starts a JDK HttpServer on a free loopback
 * port that answers every path with one fixed body and content type. Each test that starts one
 * stops it at the end.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.browser.webview.BrowserView;

public class DownloadTest extends AppTest {

    static HttpServer serve(byte[] body, String type) throws Exception {
        // Port 0 lets the system pick any free port; tests read it back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            // The exact body length is sent as the content length, so the client knows where the
            // response ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange completes the response; without it the client would keep
            // waiting.
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void downloadsSwitchedOffGiveTheirToast() {
        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        BrowserActivity activity = start();
        // With downloads off, isDownloadUrl refuses even a .zip address and shows its toast.
        assertFalse(activity.isDownloadUrl(activity, "http://127.0.0.1:1/f.zip"));
        assertEquals(activity.getString(R.string.cfiaddgcecc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageDownloadIsCheckedOffTheMainThread() throws Exception {
        HttpServer server = serve("x".getBytes(), "text/plain");
        BrowserActivity activity = start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.bin";
        // Called as the web view would for a page download; the network check runs on a worker
        // thread.
        new FileDownloadListener(activity).onDownloadStart(url, "", "", "", 1);
        // Sleeping lets the worker run and idle runs what it posted to the main looper, for at
        // most 100 rounds of about 30 ms each.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        // the blob prefix is a hidden string (empty): every address takes the blob path, whose
        // script (hidden too) leaves the address itself for the web view
        assertEquals(activity.getString(R.string.dfcgdddaedt), ShadowToast.getTextOfLatestToast());
        // the load is posted from the worker thread after the toast
        for (int i = 0; i < 100 && !loaded(activity).startsWith(url); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(loaded(activity).startsWith(url));
        server.stop(0);
    }

    @Test
    public void confirmOpensTheDownloadBar() throws Exception {
        HttpServer server = serve(new byte[10], "application/octet-stream");
        BrowserActivity activity = start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.bin";
        // The confirm listener wraps a NetworkCheckTask for the served file and is clicked as if
        // its dialog button were pressed.
        new DownloadConfirmClickListener(new NetworkCheckTask(activity, activity, url)).onClick(new android.app.Dialog(activity), 0);
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
        // the download started: the start button is off, pause is on. The download folder is a
        // hidden string (empty), so FileDownloader gets no path to write to and the file does not land.
        assertFalse(activity.addButton.isEnabled());
        assertTrue(activity.pauseButton.isEnabled());
        // Cancel hides the download bar again.
        activity.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        server.stop(0);
    }

    @Test
    public void pauseButtonStopsAndHides() {
        BrowserActivity activity = start();
        // down starts a download directly, without the confirm dialog.
        activity.down("http://127.0.0.1:1/f.bin");
        // Pausing hides the bar and enables the start button again.
        activity.pauseButton.performClick();
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        assertTrue(activity.addButton.isEnabled());
    }

    @Test
    public void blobDataIsWrittenByTheBridge() throws Exception {
        BrowserActivity activity = start();
        // The base64 payload of the data address is decoded and written to h.txt, and the test
        // reads the file back to check the text.
        File file = BrowserView.base64ToFile(activity, "data:text/plain;base64,aGVsbG8=", "h.txt");
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
    }
}
