/*
 * A click listener that hides the laws layout and calls jump when the registration-law screen is
 * off or the agreement flag was true. The flag is fixed at construction; otherwise a click does
 * nothing.
 */
package app.browser;

import android.view.View;

class LawAgreeClickListener implements View.OnClickListener {

    final BrowserActivity browserActivity;
    final boolean hasAgreedLaw;

    @Override
    public void onClick(View v) {
        if (!AppConfig.replaceflag_IS_SHOW_REGLAWS || hasAgreedLaw) {
            browserActivity.lawsLayout.setVisibility(View.GONE);
            browserActivity.jump();
        }
    }

    LawAgreeClickListener(BrowserActivity browserActivity, boolean hasAgreedLaw) {
        this.browserActivity = browserActivity;
        this.hasAgreedLaw = hasAgreedLaw;
    }
}
