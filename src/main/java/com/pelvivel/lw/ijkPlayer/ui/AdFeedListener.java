/*
 * Receives the result of a feed ad request. On failure it only shows the controller's completion
 * container. On success it renders the first ad's first image through showAdContent.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.pelvivel.lw.util.LogUtils;

import java.util.List;

class AdFeedListener implements TTAdNative.FeedAdListener {
    final StandardVideoController controller;
    AdFeedListener(StandardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.log(controller.TAG, "compelte--->1");
        controller.mCompleteContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A missing or empty list, or an ad without images, returns silently and leaves the
        // completion container as it was.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        TTFeedAd ad = ads.get(0);
        if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
            return;
        }
        //拿到广告对象，进行渲染
        TTImage image = ad.getImageList().get(0);
        // Old ad views are removed before the new one is shown, so ads do not stack.
        if (image != null && image.isValid()) {
            controller.mAdContent.removeAllViews();
            controller.showAdContent(image.getImageUrl(),ad);
        }
    }
}
