// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Shows its view in a dialog; closing the dialog (or a click on the view) closes the ad. */
public class TTRewardVideoAd {
    private final View view;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(View view) {
        this.view = view;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        dialog.show();
        if (listener != null) listener.onAdShow();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
