/*
 * Closes the search page by hiding its root layout when the background view this listener is set
 * on is clicked.
 */
package app.browser.webview;

import android.view.View;

class SearchBackgroundClickListener implements View.OnClickListener {
    final SearchPage searchPage;

    SearchBackgroundClickListener(SearchPage searchPage) {
        this.searchPage = searchPage;
    }

    @Override
    public void onClick(View view) {
        // 点击搜索页背景: 关闭搜索页
        searchPage.rootLayout.setVisibility(View.GONE);
    }
}
