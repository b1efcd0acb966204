/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: it lets the
 * app's code run. One plain ad: its title, text and image come from the code id and its number; even
 * numbers are app downloads (interaction type 4), odd ones open a page (type 3). A tap on a creative
 * view of a download ad runs the download through the download listener.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TTNativeAd {
    final String codeId;
    final int number;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(String codeId, int number) {
        this.codeId = codeId;
        this.number = number;
    }

    public String getTitle() {
        return "广告 " + codeId + " #" + number;
    }

    public String getDescription() {
        return "广告位 " + codeId + " 的第 " + number + " 条广告";
    }

    public int getInteractionType() {
        return number % 2 == 0 ? 4 : 3;
    }

    public String getButtonText() {
        return getInteractionType() == 4 ? "立即下载" : "查看详情";
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage("http://ads.example/" + codeId + "/" + number + ".png"));
        return images;
    }

    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("内容重复"), new FilterWord("广告太多"));
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        if (listener != null) {
            listener.onIdle();
        }
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTNativeAd.this);
                    if (getInteractionType() == 4 && downloadListener != null) {
                        String file = codeId + "_" + number + ".apk";
                        // No file is fetched: both states fire on the click, unlike the SDK's real
                        // download.
                        downloadListener.onDownloadActive(100L, 50L, file, getTitle());
                        downloadListener.onDownloadFinished(100L, file, getTitle());
                    }
                }
            });
        }
        // Reported at once, not when the view shows on screen as in the SDK.
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
