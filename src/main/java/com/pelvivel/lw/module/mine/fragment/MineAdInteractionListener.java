/*
 * Logs three native-ad interaction events with the ad's title: a click on the ad, a click on its
 * creative button, and the ad being shown. Each event is skipped when the ad is null, and no
 * fragment state is changed.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.util.LogUtils;

class MineAdInteractionListener implements TTNativeAd.AdInteractionListener {

    final MineFragment fragment;

    MineAdInteractionListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (ad != null) {
            LogUtils.i(MineFragment.TAG, "广告" + ad.getTitle() + "被点击");
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            LogUtils.i(MineFragment.TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad != null) {
            LogUtils.i(MineFragment.TAG, "广告" + ad.getTitle() + "展示");
        }
    }
}
