/*
 * Connects the pull-to-refresh frame to the web view: a pull starts only when the content is at
 * its top, and a started refresh reloads the page.
 */
package app.browser;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    final BrowserActivity browserActivity;
    final PtrFrameLayout ptrFrameLayout;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The pull is allowed only when the content view cannot scroll further up, so dragging
        // mid-page scrolls instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (this.browserActivity.webView != null) {
            this.browserActivity.webView.reload();
        }
        // Completed right after reload() is requested rather than when the page finishes, so the
        // header retracts at once.
        this.ptrFrameLayout.refreshComplete();
    }

    PullRefreshHandler(BrowserActivity browserActivity, PtrFrameLayout frameLayout) {
        this.browserActivity = browserActivity;
        this.ptrFrameLayout = frameLayout;
    }
}
