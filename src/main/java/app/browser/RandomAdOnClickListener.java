package app.browser;

import android.content.DialogInterface;

import app.browser.util.AdManager2;

class RandomAdOnClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browser;

    RandomAdOnClickListener(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager2.addRandomAd(true, browser.activity);
    }
}
