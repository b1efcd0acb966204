/*
 * Counts down the ad display time, writing the whole seconds left into the controller and the
 * close label. When the count ends, it clears the ad, shows the completion container and restores
 * the video view.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.os.CountDownTimer;
import android.view.View;

class AdCountDownTimer extends CountDownTimer {
    final StandardVideoController controller;

    AdCountDownTimer(StandardVideoController controller,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
    }

    @Override
    public void onTick(long mm) {
        // Example: a tick at 4500 ms sets time to 4 and the label to "3s"; ticks below 1000 ms
        // update time but leave the label alone.
        long ss = mm / 1000;
        controller.time = (int) ss;
        if (controller.timeTextView != null && ss >= 1) {
            controller.timeTextView.setText((ss - 1) + "s | 关闭广告");
        }
    }

    @Override
    public void onFinish() {
        controller.clearAdContent();
        controller.mCompleteContainer.setVisibility(View.VISIBLE);
        if (controller.mVideoContent!=null&&controller.mHolderAdContent!=null) {
            controller.mVideoContent.setVisibility(View.VISIBLE);
            controller.mHolderAdContent.setVisibility(View.GONE);
        }
    }
}
