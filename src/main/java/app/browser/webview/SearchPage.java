/*
 * Builds a page view holding a CustomWebView inside an inflated layout, giving it a top margin
 * unless the hosting BrowserActivity is in full-screen mode. It is constructed directly from a
 * context and inflates and registers views through it, so that context must be an Activity or the
 * constructor throws. As a touch listener it lets a view be dragged by its margins and reports a
 * drag only after the finger moves more than 10 pixels.
 */
package app.browser.webview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.browser.BrowserActivity;
import app.browser.R;

public class SearchPage extends Activity implements View.OnTouchListener {
    private View searchBackground;
    private ProgressBar progressBar;
    private RelativeLayout webViewRoot;
    CustomWebView webView;
    public String url;
    public Activity activity;
    public FrameLayout rootLayout;
    private ImageView micIcon;
    public BrowserActivity fullScreenHost;

    public SearchPage(Context context) {
        activity = (Activity) context;
        // fullScreenHost stays null for any other activity, which makes
        // setFullScreenWebViewLayoutParam return without changing the layout.
        if (context instanceof BrowserActivity) {
            fullScreenHost = (BrowserActivity) context;
        }
        // initView runs in the constructor, so every view field is set once construction returns.
        initView();
    }

    public View getView() {
        // The tag lets code holding only the root view get back to this page.
        rootLayout.setTag(this);
        return rootLayout;
    }

    public View initView() {
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.fbbjiffjeae, null);
        micIcon = rootLayout.findViewById(R.id.mike_icon);
        searchBackground = rootLayout.findViewById(R.id.rl_searchbg);
        progressBar = rootLayout.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        webViewRoot = rootLayout.findViewById(R.id.rl_webview_root);
        webView = new CustomWebView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Index 0 places the WebView beneath the root's other children.
        webViewRoot.addView(webView, 0);
        // Replaces the match-parent params just set, adding a top margin when a non-full-screen
        // host is known.
        setFullScreenWebViewLayoutParam();
        searchBackground.setOnClickListener(new SearchBackgroundClickListener(this));
        micIcon.setOnClickListener(new ReloadClickListener(this));
        // Long presses in the web area open the activity's context menu.
        activity.registerForContextMenu(webViewRoot);
        return this.rootLayout;
    }

    final void showSearch(String url) {
    }

    public void setFullScreenWebViewLayoutParam() {
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.djdieaaaehf);
        if (this.fullScreenHost == null) {
            return;
        }
        if (this.fullScreenHost.isFullScreenMode()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
            return;
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Outside full-screen the WebView starts below a top strip the size of the dimension
        // resource; if it resolves to 120 px, the WebView's top edge sits 120 px down.
        layoutParams2.topMargin = dimensionPixelSize;
        webView.setLayoutParams(layoutParams2);
    }

    // Offset of the touch point from the view's margins
    private int offsetX;
    private int offsetY;
    // Raw position where the touch started
    private int downX;
    private int downY;
    /**
     * Set once the finger strays past 10 px from the start point; onTouch returns it, so a short
     * tap is not consumed and can still reach click handling.
     */
    boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Storing finger minus margin keeps the grab point fixed: a down at raw x 300 with
                // leftMargin 100 gives offsetX 200, so a move to 350 sets leftMargin 150.
                this.offsetX = rawX - layoutParams.leftMargin;
                this.offsetY = rawY - layoutParams.topMargin;
                this.downX = rawX;
                this.downY = rawY;
                this.moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams2.leftMargin = rawX - this.offsetX;
                layoutParams2.topMargin = rawY - this.offsetY;
                // Negative right and bottom margins give the view room past the parent's edges, so
                // it is not squeezed as its left and top margins grow.
                layoutParams2.rightMargin = -250;
                layoutParams2.bottomMargin = -250;
                view.setLayoutParams(layoutParams2);
                // The 10 px threshold is checked per axis against the start point; once exceeded,
                // moved stays true until the next ACTION_DOWN.
                if (Math.abs(rawX - this.downX) > 10 || Math.abs(rawY - this.downY) > 10) {
                    moved = true;
                }
                rootLayout.invalidate();
                break;
        }
        return moved;
    }

    public CustomWebView getWebView() {
        return webView;
    }
}
