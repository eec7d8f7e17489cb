/*
 * Decides whether the device shows an on-screen navigation bar and, if it does, hides it in sticky
 * immersive mode. hasNavBar first looks up a platform resource by a decoded name, type and
 * package. When that resource exists, its boolean can be overridden by a system property read
 * through reflection. When it does not exist, the answer is whether the device lacks a permanent
 * menu key.
 */
package app.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewConfiguration;

import app.browser.StringDecoder;

import java.lang.reflect.Method;

public class NavBarUtils {
    /**
     * 如果有导航栏，隐藏
     */
    public static void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键
        if (hasNavBar(activity)) {
            View decorView = activity.getWindow().getDecorView();
            // In sticky immersive mode a swipe shows the bar only briefly, and it hides again
            // without the app resetting these flags.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * 是否有导航栏
     */
    public static boolean hasNavBar(Context context) {
        // 特殊设备以及特殊情境处理
        Resources resources = context.getResources();
        int id = resources.getIdentifier(StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""));
        // getIdentifier returns 0 when no such resource exists, which sends the check to the
        // menu-key fallback.
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            String navOverride = getNavBarOverride();
            // An override of "1" forces no bar and "0" forces one; any other value, including null
            // from a failed read, keeps the resource's value.
            if ("1".equals(navOverride)) {
                hasNav = false;
            } else if ("0".equals(navOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 通过反射读取导航栏覆盖设置，失败时返回null
     */
    private static String getNavBarOverride() {
        String navBarOverride = null;
        try {
            Class c = Class.forName(StringDecoder.decodeBase64Text(""));
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            // The method is invoked as a static method, hence the null receiver. Any failure in
            // the class lookup or the call is swallowed and leaves the result null.
            navBarOverride = (String) m.invoke(null, StringDecoder.decodeBase64Text(""));
        } catch (Throwable throwable) {
        }
        return navBarOverride;
    }
}
