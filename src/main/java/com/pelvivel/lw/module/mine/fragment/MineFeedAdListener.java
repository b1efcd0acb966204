/*
 * Collects feed ads into MineFragment's adMap, keyed by title, and calls showAdPackageInfo once
 * four are held. Any error or load that leaves fewer than four entries calls loadListAd again, so
 * loading repeats until the map fills.
 */
package com.pelvivel.lw.module.mine.fragment;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.util.LogUtils;

import java.util.List;

/**
 * 穿山甲信息流广告回调
 */
class MineFeedAdListener implements TTAdNative.FeedAdListener {

    final MineFragment fragment;

    MineFeedAdListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.i(MineFragment.TAG, "code--->" + code + "ads---->message" + message);
        if (fragment.adMap.size() > 3) {
            return;
        }
        fragment.loadListAd();
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            LogUtils.i(MineFragment.TAG, "ads---->null");
            return;
        }
        if (ads.size() > 0) {
            for (TTFeedAd ad : ads
            ) {
                // Ads whose button text is "查看详情" are skipped. Ads with the same title overwrite
                // each other, so a duplicate does not count toward four.
                if (!ad.getButtonText().equals("查看详情")) {
                    fragment.adMap.put(ad.getTitle(), ad);
                }
                // Checked after each ad so the rest of the batch is ignored once four are held.
                // For example, with 3 held, a batch of two new titles stops after the first.
                if (fragment.adMap.size() == 4) {
                    fragment.showAdPackageInfo();
                    return;
                }
            }
            if (fragment.adMap.size() > 3) {
                return;
            }
            fragment.loadListAd();
        }
    }
}
