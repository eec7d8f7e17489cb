/*
 * Animator listener that, as the animated Float rises toward 1, slides the overlay up by
 * translationDistance while fading it out and brings the CustomWebView up from translationDistance
 * below to its resting place.
 */
package app.browser.webview;

import android.animation.ValueAnimator;

class SlideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CustomWebView customWebView;

    SlideAnimatorUpdateListener(CustomWebView customWebView) {
        this.customWebView = customWebView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // At 0.5 with a distance of 200, the overlay sits 100 px up at half opacity and the
        // WebView 100 px down.
        this.customWebView.overlayLayout.setTranslationY(-this.customWebView.translationDistance * floatValue);
        this.customWebView.overlayLayout.setAlpha(1.0f - floatValue);
        this.customWebView.setTranslationY(this.customWebView.translationDistance * (1.0f - floatValue));
    }
}
