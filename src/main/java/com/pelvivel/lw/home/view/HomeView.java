/*
 * Screen contract the home presenter drives. Both ad methods receive null when the request failed
 * or returned no ads, and showMediaDetailData receives the parsed detail.
 */
package com.pelvivel.lw.home.view;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.module.base.BaseView;
import com.pelvivel.lw.module.home.model.MediaDetailData;

import java.util.List;

public interface HomeView extends BaseView {
    /**
     * 展示banner Ad
     *
     * @param fFeedAd
     */
    void showBannerAd(TTFeedAd fFeedAd);

    void showMediaDetailData(MediaDetailData result);

    void showVideoListAd(List<TTNativeAd> ads);

}
