/*
 * Runs a configurable web-shell activity whose layout, window flags, welcome/terms screen, ads,
 * toolbars and downloads are each switched by AppConfig flags. onCreate builds the home URL with a
 * device id query parameter, binds toolbar listeners, and shows either the welcome/terms panel or
 * the site. init() selects the active web view, installs its clients and settings and, when no
 * welcome page is configured, calls jump() to load the launch URL or the home URL. The webView
 * field stays null until init has run, and the methods that reach it depend on that order. File
 * uploads from the page wait in the upload callback fields until onActivityResult or releaseUplaod
 * answers them once and nulls them. Event-bus messages, key presses and toolbar listeners feed
 * back into loadUrl, PopVideoAd, checkVertical and exit.
 */
package app.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import app.browser.webview.BrowserView;
import app.browser.webview.CustomWebView;
import app.browser.util.BaseSplashAd;
import app.browser.util.TTSplashAd;
import app.browser.util.PermissionRequester;
import app.browser.utils.EventBusHelper;
import app.browser.util.ScreenInfo;
import app.browser.util.MediaUtils;
import app.browser.util.AdManager;
import app.browser.util.UpdateUtils;
import app.browser.util.RegisterHelper;
import app.browser.util.AppThreadUtils;
import app.browser.utils.EventMessage;
import app.browser.util.PrefUtils;
import app.browser.util.OpenUrlDialog;
import app.browser.util.ToastUtils;
import com.webapp.browser.camera.activity.CameraChecker;
import com.webapp.browser.camera.activity.CameraActivity;
import app.browser.installer.ApkInstaller;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most behaviour is delegated to small listener, timer and handler objects that are constructed
 * with this activity as their argument.
 */
public class BrowserActivity extends Activity {
    private static final String TAG = "==";
    private static final int DEFAULT_TIMEOUT_SECONDS = 14;
    /**
     * Becomes the progress bar's maximum in initProgressBar, so progress values are read as
     * percentages from 0 to 100.
     */
    private static final int MAX_PROGRESS = 100;
    public static final int NO_REQUEST = 0;
    public static final int FILE_REQUEST_CODE=1;
    /**
     * Shared by openFileChooseProcess and openFilesChooseProcess, so onActivityResult handles
     * results from both pickers the same way.
     */
    public static final  int FILE_CHOOSER_REQUEST_CODE = 10000;
    /**
     * Stays null when the launching intent has no data or its data is not a URL java.net.URL
     * accepts; jump() then falls back to homeUrl.
     */
    private URL launchUrl;//外部打开的网址
    /**
     * Static, so the value survives while the process lives and is shared by every instance of
     * this activity. It starts at class-load time and later holds the time of the last "press
     * again to exit" toast.
     */
    private static long lastBackPressTime = System.currentTimeMillis();
    static String[] requiredPermissions = new String[] { StringDecoder.decodeBase64Text(""),StringDecoder.decodeBase64Text("") };

    /**
     * Pending file-upload answers for the page, in a single-Uri form and a Uri-array form. Each
     * one is answered at most once and then set to null, so a later result cannot reach a stale
     * request.
     */
    public ValueCallback<Uri> uploadCallback;
    public ValueCallback<Uri[]> uploadCallbackAboveL;
    /**
     * Created in init with the active web view, the progress bar and this activity.
     */
    public BrowserView chromeClientHelper;

    private ProgressBar progressBar=null;
    /**
     * Loaded from preferences by checkFullScreen and returned by isFullScreenMode.
     */
    private boolean isFullScreen =false;
    /**
     * Created lazily by initVedioView and attached to the window's decor view.
     */
    private LinearLayout videoView;

    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton homeButton;
    private ImageButton moreButton;
    private ImageButton exitButton;
    private ImageView qrCodeIcon;
    public Activity activity;

    private AlertDialog permissionDialog;
    int pendingCount=0;
    //是否允许权限还是不允许权限 true:允许,false:不允许
    private boolean hasPermission=false;
    /**
     * Acts only on the back key while BaseApplication.isAppReady is true, and clears that flag
     * first, so this branch runs once each time the flag is raised. It restores the configured
     * orientation and shows the bars again. With in-browser full-screen video enabled and history
     * available, it goes back a page and consumes the event. Every other case falls through to the
     * default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按了返回键，进行系统判断是否还能返回
        if (keyCode == KeyEvent.KEYCODE_BACK && BaseApplication.isAppReady) {
            BaseApplication.isAppReady=false;
            setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(false);
            if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER){
                //返回退出全屏
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    // Build.VERSION.SDK is the string form of the API level; it is parsed and
                    // compared with API 16.
                    if(Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN){//设置字体灰的色彩
                        changGoForwardButton(webView);
                    }
                    return true;
                }
            }else{
                return super.onKeyDown(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 全屏模式切换（空实现）
     */
    public void  fullScreen(boolean flag){
    }
    /**
     * Integer alpha values for ImageView.setAlpha on the 0–255 scale: 255 is opaque, and 120 gives
     * about 47% opacity to show that a navigation direction is unavailable.
     */
    private final int DISABLED_ALPHA=120;
    private final int ENABLED_ALPHA=255;

    /**
     * Active page view: webview2 inside the pull-to-refresh frame, or webview1, depending on the
     * pull-down flag. It is assigned only in init.
     */
    CustomWebView webView; //网页
    /**
     * Always webview1; onCreate hides it when pull-down mode uses the other view.
     */
    private CustomWebView defaultWebView;//默认的网页
    private Button cancelButton;
    Button pauseButton;
    Button addButton;
    private final int downloadCount=0;
    TextView downloadInfoLabel;
    View downloadLayout;

    //广告
    BaseSplashAd adView;
    //general
    Handler mainHandler = AppThreadUtils.getHandler();

    ViewGroup websiteLayout;
    RelativeLayout addLayout;
    ImageView welcomeImage;
    FrameLayout lawsLayout;
    TextView adInfoText;
    private AdCountDownTimer adTimer;
    ViewGroup welcomeLayout;
    WebView lawWebView;
    TextView disagreeText;
    TextView agreeText;
    FrameLayout websiteFrame;
    /**
     * Completed in onCreate with a separator, a decoded parameter prefix and the device id.
     */
    String homeUrl = "";
    EditText searchText;
    TextView counterText;
    boolean isLoaded=false;

    private String id=StringDecoder.decodeBase64Text("");
    /**
     * Content Uri of the photo file, stored by openCarcme before the camera starts and delivered
     * when request 11 returns.
     */
    Uri cameraImageUri;
    Uri pictureUri;
    private ValueCallback<Uri> uploadCallbackOld;

    /**
     * Has the same value as FILE_REQUEST_CODE; onRequestPermissionsResult reacts only to this
     * code.
     */
    final static int PERMISSION_REQUEST_CODE = 1;
    //延迟加载
    Handler delayHandler = new PageRefreshHandler(this);

    //判断输入是否为网址
    public static boolean isNetportUrl(String url) {
        if (url==null || url.equals(""))
            return false;
        url = url.toLowerCase();
        if(url.startsWith(StringDecoder.decodeBase64Text("")) ||url.startsWith(StringDecoder.decodeBase64Text(""))) {
            return true;
        }
        // String.split drops trailing empty parts. "a.b.c" gives three parts and returns true,
        // "example.com" gives two and returns false, and "a.b." also gives two, ["a","b"], and
        // returns false.
        if (url.split("\\.").length>2)
            return true;
        return false;
    }
    /**
     *  默认浏览器
     */
    public static void openBrowser(Context context, String URL) {
        PackageManager pm = context.getPackageManager();
        Intent browserIntent = new Intent(StringDecoder.decodeBase64Text(""), null);
        browserIntent.addCategory(StringDecoder.decodeBase64Text(""));
        List<ResolveInfo> list = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String action = StringDecoder.decodeBase64Text("");
        if (list != null && list.size() > 0) {
            for (ResolveInfo resolveInfo : list) {
                String packageName = pm.getApplicationLabel(resolveInfo.activityInfo.applicationInfo).toString();
                packageName = packageName.toLowerCase(Locale.ROOT);
                if (packageName.contains(StringDecoder.decodeBase64Text("")) || packageName.contains(StringDecoder.decodeBase64Text("")) || packageName.contains(StringDecoder.decodeBase64Text(""))
                ) {
                    Intent intent = new Intent();
                    intent.setAction(action);
                    intent.setData(Uri.parse(URL));
                    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    context.startActivity(intent);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setData(Uri.parse(URL));
        // The chooser is shown only when at least one activity resolves the intent; otherwise
        // nothing is started, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.aibjiibcecf)));
        }
    }
    /**
     * 初始化友盟统计并按配置申请权限
     */
    final void givePermissionEx() {
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals(""))
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //申请相关的权限
        if (AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD)
            MediaUtils.givePermissionSimple(this,false);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        activity=this;
        setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A launch that carries FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this new instance before
        // any setup and returns, so none of the code below runs for it.
        if ((getIntent().getFlags() & android.content.Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        //检测是否同意协议
        boolean hasAgreedLaw=ApkInstaller.getConfig(this, StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text("")).equals(StringDecoder.decodeBase64Text(""));
        // With no welcome screen there is no terms panel to accept, so the agreement is treated as
        // given.
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) hasAgreedLaw=true;

        if(hasAgreedLaw){//已经同意了
            givePermissionEx();
        }
        //全面屏展示
        if (AppConfig.replaceflag_IS_FULL_SCREEN) {
            // Window features must be requested before setContentView; requestWindowFeature throws
            // once content has been added, so this block has to stay above it.
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        AppThreadUtils.setStatusBarColor(this, Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR));
        setContentView(R.layout.dhcafjageec);

        //拼接首页
        homeUrl = AppConfig.replaceflag_mHomeUrl;
        String spliter;
        if (homeUrl.contains("?"))
            spliter="&";
        else
            spliter="?";
        homeUrl = homeUrl +spliter + StringDecoder.decodeBase64Text("") + RegisterHelper.getUniqueId(this);

        // Subscribes the message() handler; onDestroy unsubscribes it.
        EventBusHelper.register(this);
        //外跳链接
        Intent intent = getIntent();
        if(intent!=null){
            try {
                // When the intent has no data, getData() returns null and the NullPointerException
                // lands in the generic catch; either failure leaves launchUrl null.
                launchUrl = new URL(intent.getData().toString());
            }catch(MalformedURLException e){
                e.printStackTrace();
            }catch (Exception ex){}
        }

        //开启硬件加速
        try {
            int Vsdk = Integer.parseInt(Build.VERSION.SDK);// android系统，当版本大于等于3.0时才会有此功能。
            // HONEYCOMB is API 11. Any parse failure is swallowed, and hardware acceleration is
            // then simply not requested.
            if (Vsdk >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        adInfoText=findViewById(R.id.txtAdInfo);
        //加载欢迎页
        welcomeLayout=findViewById(R.id.divWelcome);
        websiteLayout=findViewById(R.id.divWebsite);
        defaultWebView=findViewById(R.id.webview1);

        //防止截屏
        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            // FLAG_SECURE blocks screenshots and display capture on non-secure displays.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initBtnListenser();//初始化所有的按钮事宜

        //下拉刷新
        final PtrClassicFrameLayout ptrFrameLayout = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // Exactly one of webview1 and the pull-to-refresh frame is visible; init later picks the
        // web view that matches this flag.
        defaultWebView.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL?View.GONE:View.VISIBLE);
        ptrFrameLayout.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL?View.VISIBLE:View.GONE);

        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PullRefreshHandler(this, ptrFrameLayout));
        delayHandler.sendEmptyMessageDelayed(1, 10); //用于延UI

        // The returned ad is ignored here. exit() calls getAd again and uses a non-null result in
        // its dialog.
        if (AppConfig.replaceflag_IS_SHOW_AD) AdManager.getInstance().getAd(this,AppConfig.replaceflag_infoFlowAd);

        //显示提示面板
        if (AppConfig.replaceflag_IS_SHOW_TIPSDIALOG)OpenUrlDialog.show(this, AppConfig.replaceflag_TIPS_DIALOG_INFO, AppConfig.replaceflag_TIPS_DIALOG_URL, AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
        //提示升级信息
        if (AppConfig.replaceflag_IS_SHOW_CHECKVERSION)UpdateUtils.show(this,AppConfig.replaceflag_CHECKVERSION_URL,AppConfig.replaceflag_CHECKVERSION_EVERYTIME);
        //注册机器
        if (AppConfig.replaceflag_IS_SHOW_REGMACHINE)RegisterHelper.show(this,AppConfig.replaceflag_REGMACHINE_TIPS,AppConfig.replaceflag_REGMACHINE_SECRET);
        //循环显示视频广告
        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN)>0){
            PopVideoAd();
        }

        //显示欢迎页
        welcomeLayout.setVisibility(AppConfig.replaceflag_IS_SHOW_WELCOME?View.VISIBLE:View.GONE);

        EditText editText = new EditText(this);
        editText.setOnTouchListener(new EditTextTouchListener(this));
        downloadInfoLabel=findViewById(R.id.mSingleDownloadInfoLabel);
        addButton=findViewById(R.id.mSingleDownloadAddBtn);
        pauseButton=findViewById(R.id.mSingleDownloadPauseBtn);
        cancelButton=findViewById(R.id.mSingleDownloadCancelBtn);
        downloadLayout=findViewById(R.id.divDownload);

        if(!AppConfig.replaceflag_IS_ALLOW_CAPTURE){
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) return;

        //展示条款
        addLayout=findViewById(R.id.rl_add);
        welcomeImage=findViewById(R.id.iv_welcome);
        lawWebView = findViewById(R.id.ejejfjijebr);
        lawsLayout=findViewById(R.id.iv_Law);
        disagreeText=findViewById(R.id.tv_disagree);
        agreeText=findViewById(R.id.tv_agree);
        websiteFrame=findViewById(R.id.frmWebsite);
        counterText=findViewById(R.id.counterDown);
        // The terms panel is shown only when terms are required and not yet accepted; otherwise it
        // is hidden and the splash ad flow starts.
        if (hasAgreedLaw || !AppConfig.replaceflag_IS_SHOW_REGLAWS){
            if (lawsLayout!=null)lawsLayout. setVisibility(View.GONE);
            initWelcome();
        }else{
            if (counterText!=null) counterText.setVisibility(View.GONE);
            if (lawsLayout!=null)lawsLayout. setVisibility(View.VISIBLE);
        }
        disagreeText.setOnClickListener(new ShowToastListener(this));
        agreeText.setOnClickListener(new AgreeClickListener(this));
        welcomeImage.setOnClickListener(new LawAgreeClickListener(this,hasAgreedLaw));
        counterText.setOnClickListener(new LawAgreeClickListener(this,hasAgreedLaw));
        findViewById(R.id.linkLaws).setOnClickListener(new RetryOnClickListener(this));
        findViewById(R.id.linkPrivate).setOnClickListener(new RetryOnClickListener(this));
        findViewById(R.id.btnCloseWeb).setOnClickListener(new HideViewOnClickListener(this));
        counterText.setVisibility(View.GONE);
        // && binds tighter than ||, so this reads (terms required and accepted) or (terms not
        // required), the same case in which initWelcome ran. The splash countdown then runs for
        // 3000 ms with 1000 ms ticks.
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS && hasAgreedLaw ||!AppConfig.replaceflag_IS_SHOW_REGLAWS ){
            counterText.setVisibility(AppConfig.replaceflag_IS_SHOW_COUNTER ?View.VISIBLE:View.GONE);
            SplashCountDownTimer splashCountDownTimer = new SplashCountDownTimer(this,3000, 1000);
            splashCountDownTimer.start();
        }
    }
    /**
     * 动态权限申请主要方法
     */
    public boolean checkPermission() {
        hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Dismisses any earlier dialog first, so at most one permission dialog is on
                // screen.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog=null;
                }
                permissionDialog=new AlertDialog.Builder(this)
                        .setTitle(R.string.cccfjjhfejl)
                        .setMessage(R.string.ddffdjecejo)
                        .setNegativeButton(R.string.aafcfffcehe, new PermissionCancelListener(this))
                        .setPositiveButton(R.string.bebfafcaeeg, new ManageStorageListener(this))
                        .create();
                permissionDialog.show();

            }else{
                hasPermission=true;
            }
        }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//6.0才用动态权限
                if (ActivityCompat.checkSelfPermission(this, StringDecoder.decodeBase64Text("")) != PackageManager.PERMISSION_GRANTED) {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog=null;
                }
                permissionDialog=new AlertDialog.Builder(this)
                        .setTitle(R.string.cccfjjhfejl)
                        .setMessage(R.string.ddffdjecejo)
                        .setPositiveButton(R.string.bebfafcaeeg, new PermissionOnClickListener(this))
                        .create();
                permissionDialog.show();

            }else{
                    hasPermission=true;
            }
        }else{
            hasPermission=true;
        }
        return hasPermission;
    }


    public void hideWelcome(){
        welcomeLayout.setVisibility(View.GONE);
    }


    /**
     * Shows the download panel, binds the add button to this URL and clicks it at once, so the
     * download starts without user input. The cancel and pause buttons share one pause listener.
     */
    public void down(String url){
        //显示下载框
        downloadLayout.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new StartDownloadListener(this,url));
        addButton.performClick();
        cancelButton.setOnClickListener(new PauseClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
    }

    //欢迎界面加载广告
    private void initWelcome(){
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS  && !ApkInstaller.getConfig(BrowserActivity.this, StringDecoder.decodeBase64Text(""),   StringDecoder.decodeBase64Text("")).equals(StringDecoder.decodeBase64Text("")))
        {
            startActivity(new Intent(BrowserActivity.this, BrowserActivity.class));
            finish();
            return;
        }else{
            if (AppConfig.replaceflag_IS_SHOW_AD){
                adView = new TTSplashAd(this);
                adView.load(addLayout);
            }
        }
    }


    /**
     * 网站内容
     */
    final void jump(){
        websiteLayout.setVisibility(View.VISIBLE);
        if(launchUrl!=null){
            webView.loadUrl(launchUrl.toString());
        }else{
            webView.loadUrl(homeUrl);
        }
        welcomeLayout.setVisibility(View.GONE);
    }

    /**
     * Cancels any running timer first, so only one ad countdown exists. The span is converted from
     * minutes to milliseconds: "5" gives 5*1000*60 = 300000 ms, ticking every 1000 ms. The product
     * is int arithmetic.
     */
    private void PopVideoAd(){
        if (AppConfig.replaceflag_IS_SHOWADTIME)adInfoText.setVisibility(View.VISIBLE);
        if (adTimer != null) adTimer.cancel();
        adTimer= new AdCountDownTimer(this,(Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN)*1000*60),1000L);
        adTimer.start();
    }
    /**
     * 转时间
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return ((hour > 0 ? hour + StringDecoder.decodeBase64Text("") : "") + (minute > 0 ? minute + StringDecoder.decodeBase64Text("") : "") + second + StringDecoder.decodeBase64Text(""));
    }


    final void openCamera(){
        // Opens CameraActivity only when the checker reports a usable camera; otherwise it shows a
        // toast.
        if(CameraChecker.isCameraCanUse()){
            Intent intent=new Intent(this, CameraActivity.class);
            startActivity(intent);
        }else{
            Toast.makeText(this,  getString(R.string.fdejechcedd),Toast.LENGTH_SHORT).show();
        }
    }
    final void requestPermissions() {//弹窗请求权限
        // The outcome of the request is handled by PermissionResultCallback, not by
        // onRequestPermissionsResult in this class.
        PermissionRequester.requestPermissions(this,new PermissionResultCallback(this),
                StringDecoder.decodeBase64Text(""));
    }
    final void openFileChooseProcess(){//文件选择
        // The chooser intent uses a decoded action, category and MIME type; its result comes back
        // under FILE_CHOOSER_REQUEST_CODE.
        Intent i = new Intent(StringDecoder.decodeBase64Text(""));
        i.addCategory(StringDecoder.decodeBase64Text(""));
        i.setType(StringDecoder.decodeBase64Text(""));
        startActivityForResult(Intent.createChooser(i,
                StringDecoder.decodeBase64Text("")), FILE_CHOOSER_REQUEST_CODE);

    }
    final void openFilesChooseProcess() {//文件选择
        Intent intent = new Intent(StringDecoder.decodeBase64Text(""));
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decodeBase64Text("")), FILE_CHOOSER_REQUEST_CODE);

    }

    protected void selectImage() {
        // Offers three options. The chosen one is handled by ChooserOnClickListener, and a
        // dismissed dialog is handled by ImageChooserCancelListener.
        String[]selectPicTypeStr={getString(R.string.bachigajejc),getString(R.string.gcfacbfcejq),getString(R.string.bcccajbdeca)};
        new AlertDialog.Builder(this)
                .setItems(selectPicTypeStr, new ChooserOnClickListener(this))
                .setOnCancelListener(new ImageChooserCancelListener(this))
                .show();
    }
    public void openImageChooserActivity(){
        // Asks for media permissions before showing the chooser dialog; the dialog does not wait
        // for the answer.
        MediaUtils.givePermission(this);
        selectImage();
    }
    /**
     * Creates a timestamp-named file in the app's private files directory and exposes it through
     * FileProvider, using an authority made of the package name plus a decoded suffix. The Uri is
     * passed as a decoded intent extra, and the camera is started with request code 11. If the Uri
     * cannot be built, for example when the authority is not declared, a toast is shown and every
     * pending upload callback is released, so the page is not left waiting.
     */
    final void openCarcme(){
        String action = StringDecoder.decodeBase64Text("");
        Intent captureIntent = new Intent(action);
        File photoFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeBase64Text(""));
        // A fresh timestamp name normally does not exist yet, so only its parent directories are
        // created; an existing file of the same name is deleted.
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdirs();
        } else if (photoFile.exists()) {
            photoFile.delete();
        }

        try {

            captureIntent = new Intent(action);
            cameraImageUri = FileProvider.getUriForFile(BrowserActivity.this, this.getPackageName() + StringDecoder.decodeBase64Text(""), photoFile);
            captureIntent.putExtra(StringDecoder.decodeBase64Text(""), cameraImageUri);
            startActivityForResult(captureIntent, 11);
        } catch (Exception ex) {
            ToastUtils.showLongToast(this, ex.getMessage());
            releaseUplaod();
        }
    }
    private void afterOpenCamera() {
        File photoFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decodeBase64Text(""));
        addImageGallery(photoFile);
    }

    /**
     * Inserts a row into the shared image collection, holding the file's absolute path and a
     * decoded value under decoded column names.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decodeBase64Text(""), file.getAbsolutePath());
        values.put(StringDecoder.decodeBase64Text(""), StringDecoder.decodeBase64Text(""));
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Answers every pending upload callback with an empty result (an empty Uri for the old form,
     * null for the others) and then nulls it. The page's file input is released this way instead
     * of staying blocked.
     */
    final void releaseUplaod() {
        if (uploadCallbackOld != null) {
            uploadCallbackOld.onReceiveValue(Uri.parse(""));
            uploadCallbackOld = null;
        }

        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(null);
            uploadCallbackAboveL = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e(TAG, StringDecoder.decodeBase64Text("") + requestCode + StringDecoder.decodeBase64Text("") + resultCode + StringDecoder.decodeBase64Text("") + intent);
        if (resultCode ==RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (uploadCallbackOld != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        uploadCallbackOld.onReceiveValue(result);
                        uploadCallbackOld = null;
                    }
                    break;
                case 11:
                    if (uploadCallbackAboveL != null){
                        // The camera result carries the Uri saved by openCarcme rather than intent
                        // data; the Uri-array callback takes priority over the single-Uri one.
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{cameraImageUri});
                        uploadCallbackAboveL=null;
                    } else{
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(cameraImageUri);
                            uploadCallback = null;
                        }
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            releaseUplaod();
        }

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadCallback == null && uploadCallbackAboveL == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (uploadCallbackAboveL != null) {
                // The array form is handled by onActivityResultAboveL, which also nulls that
                // callback.
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }

    }

    /**
     * A multi-selection arrives as ClipData and gives one Uri per item; for example, three picked
     * files give an array of three. If the intent also has a data string, that single Uri replaces
     * the array. When the result is not OK, or there is no data, null is delivered, which tells
     * the page nothing was chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE
                || uploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        uploadCallbackAboveL.onReceiveValue(results);
        uploadCallbackAboveL = null;

    }
    public void checkFullScreen(){
        // Reads the saved preference and passes it to fullScreen, which does nothing here.
        isFullScreen=PrefUtils.getBoolean(this, "", false);
        fullScreen(isFullScreen);
    }

    /**
     * @description 全屏与非全屏切换
     */
    public void showFullScreen(boolean flag){
        //---------全屏, 非全屏设置搜索条
        if (AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR)findViewById(R.id.topSearchBar).setVisibility(flag? View.GONE:View.VISIBLE);
        //--------- 全屏, 非全屏设置底部导航条
        if(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR)findViewById(R.id.bottomNavigateBar).setVisibility(flag? View.GONE:View.VISIBLE);
        //--------- 全屏, 非全屏设置进度条
        findViewById(R.id.progressBar1).setVisibility(flag? View.GONE:View.VISIBLE);
        //--------- 全屏, 非全屏设置标题栏
        setStatusBarVisibility(!flag);
    }

    /**
     * @description 设置手机状态栏的显示与隐藏
     */
    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it and shows
        // the status bar, the flag value sets it. Other window flags are left alone.
        int flag=visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isFullScreenMode(){
        return  isFullScreen;
    }
    private void initVedioView() {
        // Created only once; MATCH_PARENT makes it cover the whole decor view, on top of the
        // content.
        if (videoView==null) {
            videoView=new LinearLayout(this);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ((ViewGroup) getWindow().getDecorView()).addView(videoView, params);
        }
    }
    //改变forward,retreat button的颜色
    final  void changGoForwardButton(com.tencent.smtt.sdk.WebView view) {
        // Both buttons are dimmed to DISABLED_ALPHA when that direction has no history, and set
        // opaque when it does.
        if (view.canGoBack()) {
            backButton.setAlpha(ENABLED_ALPHA);
        } else
            backButton.setAlpha(DISABLED_ALPHA);
        if (view.canGoForward()) {
            forwardButton.setAlpha(ENABLED_ALPHA);
        } else
            forwardButton.setAlpha(DISABLED_ALPHA);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack())
            webView.goBack();
        else
            exit();

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
        }
    }
    /**
     * With the exit dialog enabled, it shows an ad dialog when ads are on and an ad is available,
     * or a plain confirm dialog otherwise. Without the dialog, a second press within 2000 ms of
     * the previous toast exits.
     */
    public void exit() {
        if (AppConfig.replaceflag_IS_SHOW_EXITDIALOG) {
            if (AppConfig.replaceflag_IS_SHOW_AD){
                TTNativeExpressAd ad=AdManager.getInstance().getAd(this,AppConfig.replaceflag_infoFlowAd);
                if (ad!=null){
                    AdDialog dialog=new AdDialog(this);
                    dialog.setPositiveButton(   getString(R.string.bdacffadecp),new FinishOnClickListener(this));
                    dialog.setAd(ad);
                    dialog.show();
                }else{
                    new AdDialog(this, false).setTitleEx(activity.getString(R.string.cccfjjhfejl)).setMessageEx(getString(R.string.abcgifdgedj))
                            .setNegativeButton(activity.getString(R.string.bebfafcaeeg), new FinishOnClickListener(this))
                            .setPositiveButton(getString(R.string.bdaiegcbebe), new RandomAdOnClickListener(this)).show();
                }
            }else{
                new AdDialog(this, false).setTitleEx(activity.getString(R.string.cccfjjhfejl)).setMessageEx(getString(R.string.abcgifdgedj))
                        .setNegativeButton(activity.getString(R.string.bebfafcaeeg), new FinishOnClickListener(this))
                        .setPositiveButton(getString(R.string.bdaiegcbebe), new CancelDialogListener()).show();
            }
        } else {
            //增加快速点击2次退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.biigcbdaegi), Toast.LENGTH_SHORT)
                        .show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit ends the whole process after the activity finishes, not just this
                // screen.
                System.exit(0);
            }
        }
    }

    /**
     * Shows the page title in the search box. If the title contains any of four decoded markers,
     * it loads a decoded URL instead. searchText is bound in onCreate; a null title throws.
     */
    public void onReceivedTitle(String title) {
        searchText.setText(title);
        if (title.contains(StringDecoder.decodeBase64Text("")) || title.contains(StringDecoder.decodeBase64Text("")) || title.contains(StringDecoder.decodeBase64Text("")) || title.contains(StringDecoder.decodeBase64Text("")))
            webView.loadUrl(StringDecoder.decodeBase64Text(""));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode){
            case PERMISSION_REQUEST_CODE:
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    hasPermission=true;
                }else{
                    hasPermission=false;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Sets the maximum to 100 and tries to apply a custom progress drawable; a failure there is
     * ignored and the default drawable stays.
     */
    private void initProgressBar() {
        progressBar = findViewById(R.id.progressBar1);
        progressBar.setMax(MAX_PROGRESS);
        try {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.eecjeajfeeb));
        }catch (Exception e){}
    }

    public void clearClipboard() {
        // Sets the primary clip to itself, then sets the text to null, which leaves the clipboard
        // without text. Any exception, for example when no clip is present, is swallowed.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decodeBase64Text(""));
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Must run before jump, loadUrl or any code that uses webView. It selects the view that
     * matches the pull-down mode and installs copy blocking, the page binding, the download
     * listener, the chrome helper, image saving, the page client and the settings. When there is
     * no welcome page it loads content immediately, and it starts cookie syncing last.
     */
    final void init() {
        webView= findViewById(AppConfig.replaceflag_IS_WEB_DOWNPULL?R.id.webview2: R.id.webview1);
        RelativeLayout.LayoutParams para=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(para);

        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            // With copying disabled, long presses are intercepted and a clipboard-clearing task is
            // posted once after 2000 ms with its handler.
            webView.setOnLongClickListener(new LongClickBlocker(this));

            final Handler handler = new Handler();
            handler.postDelayed(new ClipboardClearTask(this, handler), 2000);
        }

        initProgressBar();
        webView.setWebViewPage(this);
        webView.setDownloadListener(new FileDownloadListener(this));
        chromeClientHelper = new BrowserView(this, webView, progressBar,activity);
        //保存图片
        MediaUtils.saveBitmap(this,webView);

        initProgressBar();

        webView.setWebViewClient(new BrowserWebViewClient(this));


        com.tencent.smtt.sdk.WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true); // 关键点
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true); //工作监听Storage
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true); // 关键点
        // Long.MAX_VALUE places no practical limit on the cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each private directory if it is missing; cache, database and geolocation
        // data each get their own directory.
        webSetting.setAppCachePath(this.getDir(StringDecoder.decodeBase64Text(""), Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir(StringDecoder.decodeBase64Text(""), Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir(StringDecoder.decodeBase64Text(""), Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND); // 设置 插件


        if(AppConfig.replaceflag_IS_SHOW_WELCOME==false){
            jump();
        }
        long startTime = System.currentTimeMillis();
        String temp = StringDecoder.decodeBase64Text("") + (System.currentTimeMillis() - startTime);
        TbsLog.d(StringDecoder.decodeBase64Text(""), temp);


        // getInstance requires createInstance to have run first, so these two calls must stay in
        // this order.
        CookieSyncManager.createInstance(this);
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Runs only when the engine's extension is available. It passes two decoded boolean options
     * and one decoded integer option, set to 2, to a decoded miscellaneous method.
     */
    private void enableX5FullscreenFunc() {

        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decodeBase64Text(""), true);
            data.putBoolean(StringDecoder.decodeBase64Text(""), false);
            data.putInt(StringDecoder.decodeBase64Text(""), 2);
            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decodeBase64Text(""), data);
        }
    }

    /**
     * Parses the URL as an intent URI. Adding CATEGORY_BROWSABLE and clearing the component and
     * selector means only activities that accept browsable intents can match, and the URL cannot
     * name an exact component. If nothing resolves, it builds a plain intent with a decoded action
     * instead, chosen by whether the URL contains a decoded marker. Failures are only logged.
     */
    final void startThirdpartyApp(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);

            if (getPackageManager().resolveActivity(intent, 0) == null) {
                if (url.contains(StringDecoder.decodeBase64Text(""))) {
                    intent = new Intent(StringDecoder.decodeBase64Text(""));
                    intent.setData(Uri.parse(url));
                } else {
                    intent = new Intent(StringDecoder.decodeBase64Text(""), Uri.parse(url));
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }


    }

    /**
     * true when the URL starts with any of four decoded prefixes; a null URL throws.
     */
    final boolean urlCanLoad(String url) {
        return url.startsWith(StringDecoder.decodeBase64Text("")) || url.startsWith(StringDecoder.decodeBase64Text("")) || url.startsWith(StringDecoder.decodeBase64Text("")) || url.startsWith(StringDecoder.decodeBase64Text(""));
    }

    /**
     * Binds the toolbar fields that showFullScreen, changGoForwardButton and onReceivedTitle use
     * later, so onCreate calls it before any of them. Bar visibility follows the config.
     */
    private void initBtnListenser() {
        backButton = findViewById(R.id.btnBack1);
        forwardButton = findViewById(R.id.btnForward1);
        exitButton = findViewById(R.id.btnExit1);
        homeButton = findViewById(R.id.btnHome1);
        searchText = findViewById(R.id.search_text);
        moreButton = findViewById(R.id.btnMore);
        qrCodeIcon = findViewById(R.id.QR_code_icon);

        findViewById(R.id.topSearchBar).setVisibility(AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        searchText.setOnKeyListener(new SearchKeyListener(this));
        moreButton.setOnClickListener(new ReloadClickListener(this));

        searchText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        homeButton.setOnClickListener(new HomeClickListener(this));
        exitButton.setOnClickListener(new ExitListener(this));
        qrCodeIcon.setOnClickListener(new CameraClickListener(this));

    }
    /**
     * For URL-like input, each known prefix is normalized: every occurrence of it is removed with
     * replaceAll and a single copy is put back in front. Two variant forms are rewritten to the
     * first prefix, and the first prefix is added when neither prefix is present. For example, an
     * input that repeats a prefix twice before the host ends up with one copy. Other text is
     * appended to the search-engine URL, and null gives "". replaceAll treats each decoded value
     * as a regular expression.
     */
    public String formatUrl(String url) {
        if (isNetportUrl(url)) {//网址
            String oldG = StringDecoder.decodeBase64Text("");
            if (url != null && url.contains(oldG)) {
                String newVal = url.replaceAll(oldG, "");
                if (!newVal.equals(""))
                    url = oldG + newVal;
            }
            String oldF = StringDecoder.decodeBase64Text("");
            if (url != null && url.contains(oldF)) {
                String newVal = url.replaceAll(oldF, "");
                if (!newVal.equals(""))
                    url = oldF + newVal;
            }
            if (url != null) {
                String variantA = StringDecoder.decodeBase64Text("");
                if (url.contains(variantA)) {
                    String newVal = url.replaceAll(variantA, "");
                    if (!newVal.equals(""))
                        url = oldG + newVal;
                }
            }
            if (url != null) {
                String variantB = StringDecoder.decodeBase64Text("");
                if (url.contains(variantB)) {
                    String newVal = url.replaceAll(variantB, "");
                    if (!newVal.equals(""))
                        url = oldG + newVal;
                }
            }
            // url is non-null here, because isNetportUrl returns false for null.
            if (!(url.contains(oldG) || url.contains(oldF))) {
                url = oldG + url;
            }
        }else if (url != null){//普通链接
            // The text is concatenated as it is, without URL encoding.
            url=AppConfig.replaceflag_search_engine_baidu+url;
        }else{
            url="";
        }
        return url;
    }

    /**
     * Does nothing before init has assigned webView; otherwise it loads the normalized address and
     * gives the view focus.
     */
    public void loadUrl(String url) {
        if (webView==null) return;
        webView.loadUrl(formatUrl(url));
        webView.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(EventMessage<String> eventMessage){
        if(eventMessage.getCode() == BaseApplication.photoRequestCode){
            //加载网页
            loadUrl(eventMessage.getData());
        }
        if(eventMessage.getCode() == BaseApplication.cameraRequestCode){
            //弹出视频广告
            PopVideoAd();
        }
        if(eventMessage.getCode() == BaseApplication.downloadRequestCode){
            //调整屏幕方向
            checkVertical();
        }
    }

    /**
     * Runs an orientation timer for 1500 ms with 500 ms ticks.
     */
    private void checkVertical() {
        //调整屏幕方向
        OrientationTimer autoRotateTimer = new OrientationTimer(this,1500,500);
        autoRotateTimer.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(intent!=null && webView!=null){
            Uri uri = intent.getData();
            if(uri!=null) {
                webView.loadUrl(uri.toString());
            }
        }
    }

    /**
     * Acts only on URLs that start with a decoded prefix. It embeds the URL twice between decoded
     * script fragments and posts the script to the view's thread, where LoadJsRunnable runs it
     * with a decoded prefix.
     */
    private void downBlobUrl(String url){
        if(url.startsWith(StringDecoder.decodeBase64Text(""))){
             String script=StringDecoder.decodeBase64Text("")+url+StringDecoder.decodeBase64Text("")+url+StringDecoder.decodeBase64Text("");
            webView.post(new LoadJsRunnable(this,StringDecoder.decodeBase64Text("")+script));
        }
    }
    /**
     * Returns false with a toast when downloads are disabled. URLs with the decoded prefix take
     * the in-page script route and return true. Other URLs get a blocking HTTP GET to read the
     * response headers, so this method must not run on the main thread, where Android throws
     * NetworkOnMainThreadException. The download is then scheduled on the main thread, and the
     * method returns true.
     */
    public boolean isDownloadUrl(Context context,String url){
        if (!AppConfig.replaceflag_IS_ALLOW_DOWNLOAD){
            ScreenInfo.showToast(context,context.getString(R.string.cfiaddgcecc));
            return false;
        }else{
            if (url.startsWith(StringDecoder.decodeBase64Text(""))){
                ScreenInfo.showToast(this,context.getString(R.string.dfcgdddaedt));
                //自带下载
                downBlobUrl(url);
                return true;
            }
        }
        try {
            URL fileURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) fileURL.openConnection();
            conn.setRequestMethod("GET");
            Map<String, List<String>> headerFields = conn.getHeaderFields();
            List<String> mimeType=headerFields.get(StringDecoder.decodeBase64Text(""));
            // List.toString gives "[v1, v2]", so the decoded value is searched across every value
            // of that header; a missing header also means the URL is not treated as a download.
            if (mimeType==null || mimeType.toString().contains(StringDecoder.decodeBase64Text(""))) {
                conn.disconnect();
                return false;
            }
            // When a second decoded header is present, its whole bracketed value list is stored
            // against the URL for later use as the local file name.
            List<String> localName=headerFields.get(StringDecoder.decodeBase64Text(""));
            if (localName!=null) {
                String strName=localName.toString();
                ScreenInfo.putEndLocalName(url,strName);
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        //下载
        AppThreadUtils.runInMainThread(new NetworkCheckTask(this,context,url));
        return true;
    }
    @Override
    protected void onDestroy() {
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (adTimer != null) adTimer.cancel();
        EventBusHelper.unregister(this);
        if (webView!=null)  webView.destroy();
        super.onDestroy();
    }
}
