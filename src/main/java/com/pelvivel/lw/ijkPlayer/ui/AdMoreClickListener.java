/*
 * On a click of the ad's more button, asks the controller's listener to show more for the current
 * position and ad. It then cancels the countdown, so onFinish does not clear the ad.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

class AdMoreClickListener implements View.OnClickListener {

    final TTFeedAd ad;
    final StandardVideoController controller;

    AdMoreClickListener(StandardVideoController controller,TTFeedAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (controller.onAdAddTimerListener != null) {
            controller.onAdAddTimerListener.showAdMore(controller.position, ad, controller);
        }
        if (controller.countDownTimer != null) {
            controller.countDownTimer.cancel();
        }
    }
}
