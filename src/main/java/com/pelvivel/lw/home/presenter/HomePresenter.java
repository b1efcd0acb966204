/*
 * Presenter for the home screen: it turns list items into video beans and starts four async
 * requests, a video score update, a video detail fetch, a banner feed ad and a pair of native list
 * ads. Each request is handed a small callback that holds this presenter. Those callbacks push
 * results into mView, the view inherited from BasePresenterImpl. Nothing here waits on a result,
 * so the view sees updates only through its HomeView methods.
 */
package com.pelvivel.lw.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.home.view.HomeView;
import com.pelvivel.lw.module.base.BasePresenterImpl;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.module.home.model.MediaBean;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;

public class HomePresenter extends BasePresenterImpl<HomeView> {

    public BaseVideoBean toBaseVideoBean(MediaBean item) {
        BaseVideoBean videoBean = new BaseVideoBean();
        videoBean.setId(item.getId());
        videoBean.setWatchMode(0);

        videoBean.setUrl(item.getUrl());
        videoBean.setTitle(item.getTitle());
        videoBean.setDuration(item.getDuration());

        videoBean.setCoverImage(item.getCoverImage());
        // Watch counts arrive as text: "1.5万" becomes 1.5 × 10000 = 15000 and a plain "320"
        // becomes 320, while null or other text leaves the count unset.
        if (item.getShowWatchedTimes() != null) {
            if (item.getShowWatchedTimes().contains("万")) {
                // A prefix that Double cannot parse throws NumberFormatException, which is not
                // caught here.
                double watchNums = Double.parseDouble(item.getShowWatchedTimes().substring(0, item.getShowWatchedTimes().indexOf("万")));
                watchNums *= 10000;
                videoBean.setWatchNums((long) watchNums);
            } else {
                if (ClickUtils.isNumeric(item.getShowWatchedTimes())) {
                    videoBean.setWatchNums(Long.parseLong(item.getShowWatchedTimes()));
                }
            }
        }

        return videoBean;
    }

    public void updateScore(String videoId) {
        BusinessRequest.updateVideoScore(videoId, new VideoScoreCallback(this));
    }

    /**
     * Requests one feed ad at 440×211, and FeedAdCallback sends it, or null, to showBannerAd.
     */
    public void loadBannerAd(Context context) {
        //step3:创建信息流广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(440, 211)
                .setAdCount(1) //请求广告数量为1条
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        TTAdManagerHolder.getmTTAdNative(context).loadFeedAd(adSlot, new FeedAdCallback(this));
    }

    public void loadVideoInfo(String videoId) {
        BusinessRequest.getVideoInfo(videoId, new MediaDetailCallback(this));
    }

    /**
     * A null or empty codeId falls back to the default slot id. Two native ads are requested, and
     * NativeAdCallback passes them to showVideoListAd.
     */
    public void loadVideoListAd(Context context, String codeId) {
        //step3:创建信息流广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(codeId) ? "YOUR_NATIVE_AD_CODE_ID" : codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setNativeAdType(1)
                .setAdCount(2) //请求广告数量为2条
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        TTAdManagerHolder.getmTTAdNative(context).loadNativeAd(adSlot, new NativeAdCallback(this));
    }
}
