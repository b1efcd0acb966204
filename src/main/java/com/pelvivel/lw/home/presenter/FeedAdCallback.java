/*
 * Forwards the outcome of a feed-ad request from the ad SDK to the presenter's view as either the
 * first returned ad or null, so every response ends in exactly one showBannerAd call.
 */
package com.pelvivel.lw.home.presenter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

class FeedAdCallback implements TTAdNative.FeedAdListener{
    final HomePresenter presenter;

    FeedAdCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        presenter.mView.showBannerAd(null);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list == null || list.isEmpty()) {
            presenter.mView.showBannerAd(null);
        } else {
            // Only the first ad is shown, and loadBannerAd asks for a single ad.
            if (list.size() > 0) {
                presenter.mView.showBannerAd(list.get(0));
            } else {
                presenter.mView.showBannerAd(null);
            }
        }
    }
}
