/*
 * Logs ad clicks, creative button clicks and impressions with the ad title under the controller's
 * tag; it changes no controller state.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.util.LogUtils;

class AdInteractionListener implements TTNativeAd.AdInteractionListener {

    final StandardVideoController controller;

    AdInteractionListener(StandardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // A null ad is skipped in each callback, so a title is logged only when an ad object is
        // given.
        if (ad != null) {
            LogUtils.log(controller.TAG, "广告" + ad.getTitle() + "被点击");
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            LogUtils.log(controller.TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad != null) {
            LogUtils.log(controller.TAG, "广告" + ad.getTitle() + "展示");
        }
    }
}
