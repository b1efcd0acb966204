/*
 * Receives interaction events from one loaded splash ad. Shows and clicks are reported to
 * NiuBuriedManager with the ad id held by the SplashLoadListener that created this listener. Skip
 * and time-over events are only logged; leaving the splash is driven by the activity's own
 * countdown.
 */
package com.pelvivel.lw.module.welcome;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.niuData.NiuBuriedManager;

/**
 * SplashAd 交互回调
 */
class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    private final SplashLoadListener listener;
    private final TTSplashAd ad;

    SplashInteractionListener(SplashLoadListener listener, TTSplashAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.info(listener.activity.TAG, "onAdClicked");

        // Interaction type 4 is labelled "apk" in the click event, and every other type is
        // labelled "H5".
        NiuBuriedManager.getInstance().trackAdClickEvent(listener.adId, "", "穿山甲", ad.getInteractionType() == 4 ? "apk" : "H5", "冷启动开屏广告");
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.info(listener.activity.TAG, "onAdShow");

        NiuBuriedManager.getInstance().trackAdEvent(listener.adId, "", "穿山甲", "冷启动开屏广告");
    }

    @Override
    public void onAdSkip() {
        LogUtils.info(listener.activity.TAG, "onAdSkip");

    }

    @Override
    public void onAdTimeOver() {
        LogUtils.info(listener.activity.TAG, "onAdTimeOver");
    }
}
