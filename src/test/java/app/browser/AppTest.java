package app.browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does: the licence (machine registration) dialog shows first, and each job is driven behind it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String HOME = "http://127.0.0.1:1/home.html";
    ActivityController<BrowserActivity> controller;

    @Before
    public void settings() throws Exception {
        // the last back press is static: a press from an earlier test would end the JVM
        java.lang.reflect.Field lastBack = BrowserActivity.class.getDeclaredField("lastBackPressTime");
        lastBack.setAccessible(true);
        lastBack.setLong(null, 0L);
        AppConfig.replaceflag_mHomeUrl = HOME;
    }

    @After
    public void restore() throws Exception {
        for (java.lang.reflect.Field f : AppConfig.class.getFields()) {
            // the licence check stays on in every test
            if (!f.getName().equals("replaceflag_IS_SHOW_REGMACHINE")) {
                f.set(null, f.get(null) instanceof Boolean ? Boolean.FALSE : f.get(null));
            }
        }
        AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR = AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
        AppConfig.replaceflag_IS_VERTICAL = AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = true;
        AppConfig.replaceflag_IS_CAN_COPY = AppConfig.replaceflag_IS_ALLOW_CAPTURE = true;
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "0";
        AppConfig.replaceflag_innerDomain = "";
    }

    BrowserActivity start() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        idle(50);
        return controller.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static android.webkit.WebView inner(BrowserActivity activity) {
        return (android.webkit.WebView) activity.webView.getView();
    }

    static String loaded(BrowserActivity activity) {
        return shadowOf(inner(activity)).getLastLoadedUrl();
    }
}
