/*
 * Holds every app switch and address as public static fields with built-in defaults, read directly
 * by other classes such as AdManager, WebImageHandler and RewardInteractionListener. Nothing is
 * loaded at startup, so any change has to be written into these fields before the code that reads
 * them runs.
 */
package app.browser;

/**
 * 应用配置: 各开关与地址, 在启动前设置。
 */
public class AppConfig {
    public static String replaceflag_mHomeUrl = "about:blank";
    /**
     * Ends at the wd= parameter, so text appended to it becomes the search query value.
     */
    public static String replaceflag_search_engine_baidu = "https://www.baidu.com/s?wd=";
    /**
     * Color text in #RRGGBB hex form.
     */
    public static String replaceflag_STATUSBARCOLOR = "#1E5AA8";
    public static String replaceflag_innerDomain = "";
    public static String replaceflag_INJECT_JS = "";
    public static String replaceflag_UserAgent = "";
    public static String replaceflag_UMENG_APPKEY = "";
    public static String replaceflag_infoFlowAd = "";
    public static String replaceflag_splashAdId = "";
    /**
     * Stored as text but parsed with Integer.parseInt by RewardInteractionListener, so it must
     * stay a whole number; 0 or less means no event is posted after a reward video closes.
     */
    public static String replaceflag_POPVEDIOAD_SPAN = "0";
    public static String replaceflag_TIPS_DIALOG_INFO = "";
    public static String replaceflag_TIPS_DIALOG_URL = "";
    public static String replaceflag_CHECKVERSION_URL = "";
    public static String replaceflag_REGMACHINE_TIPS = "";
    public static String replaceflag_REGMACHINE_SECRET = "";

    public static boolean replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
    public static boolean replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
    public static boolean replaceflag_IS_VERTICAL = true;
    public static boolean replaceflag_IS_ALLOW_DOWNLOAD = true;
    /**
     * When false, WebImageHandler consumes long presses that do not hit an image.
     */
    public static boolean replaceflag_IS_CAN_COPY = true;
    public static boolean replaceflag_IS_ALLOW_CAPTURE = true;
    public static boolean replaceflag_IS_SHOW_REGMACHINE = true;

    public static boolean replaceflag_IS_SHOW_WELCOME = false;
    public static boolean replaceflag_IS_SHOW_REGLAWS = false;
    public static boolean replaceflag_IS_SHOW_COUNTER = false;
    /**
     * Checked by AdManager.addRandomAd before any random reward video is loaded.
     */
    public static boolean replaceflag_IS_SHOW_AD = false;
    public static boolean replaceflag_IS_SHOWADTIME = false;
    public static boolean replaceflag_IS_SHOW_TIPSDIALOG = false;
    public static boolean replaceflag_IS_CAN_CANCEL_TIPSDIALOG = false;
    public static boolean replaceflag_IS_SHOW_CHECKVERSION = false;
    public static boolean replaceflag_CHECKVERSION_EVERYTIME = false;
    public static boolean replaceflag_IS_SHOW_EXITDIALOG = false;
    public static boolean replaceflag_IS_SHOW_PERMISSION_ONLOAD = false;
    public static boolean replaceflag_IS_SHOW_DIRECTION = false;
    public static boolean replaceflag_IS_FULLVIDEO_INBROWSER = false;
    public static boolean replaceflag_IS_WEB_DOWNPULL = false;
    public static boolean replaceflag_IS_FULL_SCREEN = false;

    /** 配置即上面的静态值, 启动时无须再读取。 */
    public static void init() {
    }
}
