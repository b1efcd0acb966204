/*
 * Passes native ads from the ad SDK to the view's list slot and logs how many arrived. An error,
 * or an empty or null list, is reported as null, so showVideoListAd must accept null.
 */
package com.pelvivel.lw.home.presenter;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.util.LogUtils;

import java.util.List;

class NativeAdCallback implements TTAdNative.NativeAdListener {
    final HomePresenter presenter;

    NativeAdCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        presenter.mView.showVideoListAd(null);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        if (list == null || list.isEmpty()) {
            presenter.mView.showVideoListAd(null);
        } else {
            LogUtils.log("ads   "," ads--- size---->" +list.size());
            presenter.mView.showVideoListAd(list);
        }
    }
}
