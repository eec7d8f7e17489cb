/*
 * Copies each animated value into the BrowserView's progress bar and into mCurProgress, which
 * onProgressChanged compares against 95.
 */
package app.browser.webview;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final BrowserView browserView;

    ProgressAnimatorListener(BrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast fails.
        int progress = (Integer) valueAnimator.getAnimatedValue();
        browserView.progressBar.setProgress(progress);
        browserView.mCurProgress = progress;
    }
}
