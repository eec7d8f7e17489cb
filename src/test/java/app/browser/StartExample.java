/*
 * Prints instead of asserting, so a reader can see what the first screen holds. It runs under
 * RobolectricTestRunner directly rather than through the shared test base. After setup, the main
 * looper is idled for 100 ms before anything is read. The output is the decor view tree, then the
 * web view's last loaded address, then the tree of each dialog still showing, then the latest
 * toast if there is one.
 */
package app.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the host's part only. Serves a home page on 127.0.0.1, points the home address
 * setting at it, lets Robolectric start BaseApplication and then the launcher activity, and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the home address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Home</title></head><body>Home</body></html>".getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count of the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the activity is built, so the activity reads the local address when it
        // starts.
        AppConfig.replaceflag_mHomeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Runs the main-looper tasks that fall due within 100 ms of Robolectric's clock, so loads
        // and dialogs posted during start happen before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        System.out.println("== screen ==");
        print(activity.getWindow().getDecorView(), "");
        System.out.println("web view loaded: " + shadowOf((android.webkit.WebView) activity.webView.getView()).getLastLoadedUrl());
        // getShownDialogs also keeps dialogs that were dismissed, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog ==");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        server.stop(0);
    }

    /**
     * Walks the tree depth first, two spaces deeper per level, and skips INVISIBLE and GONE views
     * together with all their children. A view's own line appears only when it has an id, text or
     * content description, for example: TextView #name "text". Its children are walked either way.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        // Only positive ids are looked up, which leaves out NO_ID (-1).
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        if (!id.isEmpty() || !text.isEmpty() || !description.isEmpty()) {
            System.out.println(indent + name + id + text + description);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
