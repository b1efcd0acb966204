/*
 * Callback for loading a splash ad for one ad slot id. On success it clears pending handler
 * messages, places the ad's view in the activity's container, turns off the SDK countdown and
 * starts the activity's own countdown. Errors, timeouts and a null ad all send 202, which
 * WelcomeHandler turns into loadAdFail.
 */
package com.pelvivel.lw.module.welcome;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelvivel.lw.util.LogUtils;

/**
 * 加载开屏广告回调
 */
class SplashLoadListener implements TTAdNative.SplashAdListener {

    final WelcomeActivity activity;
    /**
     * Slot id the ad was requested for; SplashInteractionListener reuses it when reporting events.
     */
    final String adId;

    SplashLoadListener(WelcomeActivity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.error(activity.TAG, "get splash ad error， code:" + code + ",  msg:" + message);

        activity.handler.sendEmptyMessage(202);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // Clears every pending message and callback on the shared handler, so a queued 202 or 301
        // no longer fires once an ad has arrived. A null ad then queues a fresh 202.
        activity.handler.removeCallbacksAndMessages(null);
        if (ttSplashAd == null) {
            LogUtils.error(activity.TAG, "ttSplashAd is null.");
            activity.handler.sendEmptyMessage(202);
            return;
        }
        //获取SplashView
        View view = ttSplashAd.getSplashView();
        // Any earlier view is removed first so the container holds only this ad's view.
        activity.adContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
        activity.adContainer.addView(view);
        // With the SDK countdown disabled, the splash ends through the activity's
        // beginCountDownTime called below.
        ttSplashAd.setNotAllowSdkCountdown();
        //设置SplashView的交互监听器
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this, ttSplashAd));

        activity.adContainer.setVisibility(View.VISIBLE);
        activity.startAdContent.setVisibility(View.VISIBLE);
        activity.beginCountDownTime();
    }

    @Override
    public void onTimeout() {
        LogUtils.error(activity.TAG, "get splash ad time out");
        activity.handler.sendEmptyMessage(202);
    }
}
