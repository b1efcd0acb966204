/*
 * Callback contract for feed ad events keyed by an int index; showAdMore also hands over a
 * listener the receiver can call back.
 */
package com.pelvivel.lw.ijkPlayer.listener;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * 广告回调
 */
public interface OnAdAddTimerListener {
        void clickTime(int index, TTFeedAd ad);
        void showAd(int index, TTFeedAd ad);
        void showAdMore(int index, TTFeedAd ad, OnAdPauseCancleListener listener);
        void hideAd(int index);
    }
