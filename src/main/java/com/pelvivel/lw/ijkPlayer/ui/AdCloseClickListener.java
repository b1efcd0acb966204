/*
 * Handles the close button of a feed ad shown by the StandardVideoController. It restores the
 * video content view and reports the position and ad to the timer listener. It then clears the ad
 * and shows the completion container.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.util.LogUtils;

class AdCloseClickListener implements View.OnClickListener {

    final TTFeedAd ad;
    final StandardVideoController controller;

    AdCloseClickListener(StandardVideoController controller,TTFeedAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        // The visibility swap happens only when both views exist.
        if (controller.mVideoContent!=null&&controller.mHolderAdContent!=null) {
            controller.mVideoContent.setVisibility(View.VISIBLE);
            controller.mHolderAdContent.setVisibility(View.GONE);
        }
        if (controller.onAdAddTimerListener != null) {
            controller.onAdAddTimerListener.clickTime(controller.position,ad);
        }
        controller.clearAdContent();
        LogUtils.log(controller.TAG, "compelte--->2");
        controller.mCompleteContainer.setVisibility(View.VISIBLE);
    }
}
