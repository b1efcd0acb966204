/*
 * Singleton enum that owns the small-video feed. requestVideoList asks the server for a page,
 * wraps each video and may insert one feed ad. publish then merges the batch into videoList and
 * posts a DataChangedEvent carrying just that batch. pageIndex tracks the last page that returned
 * data, and currentPosition tracks the item on screen. updateVideoConnection reports a user action
 * on a video and, on a "0000" code, drops that video from the list before posting the parsed
 * UnlikeEvent.
 */
package com.pelvivel.lw.business.smallvideo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.smallvideo.model.DataChangedEvent;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoListData;
import com.pelvivel.lw.module.smallvideo.model.UnlikeEvent;
import com.pelvivel.lw.module.smallvideo.model.VideoOrAdData;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频列表：按页请求，开关打开时在配置位置插入广告，结果以 DataChangedEvent 发出；"不感兴趣"上报后移出列表并发出 UnlikeEvent
 */
public enum SmallVideoManager {
    INSTANCE;

    private static final String TAG = "SmallVideoManager";

    /**
     * Holds videos and ads in display order; the position given to setCurrentPosition indexes into
     * this list.
     */
    private final List<VideoOrAdData> videoList = new ArrayList<>();
    /**
     * The last page that came back with data; it stays unchanged on a failed or rejected response,
     * so the next load-more asks for the same page again.
     */
    private int pageIndex;
    private int currentPosition;

    public List<VideoOrAdData> getVideoList() {
        return videoList;
    }

    /**
     * refresh 为 true 时请求第一页并替换列表，否则请求下一页并追加
     */
    public void requestVideoList(final boolean refresh) {
        // With pageIndex 2, a refresh asks for page 0 and a load-more asks for page 3.
        final int page = refresh ? 0 : pageIndex + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        params.put("pageSize", APIConfig.SMALL_DEFAULT_PAGE_SIZE);
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        BusinessRequest.request(RequestConstants.NEW_RECOMMEND_FIND, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                SmallVideoListData data = JsonUtils.fromJson(result, SmallVideoListData.class);
                ArrayList<VideoOrAdData> items = new ArrayList<>();
                // An unparsable body, a code other than "0000" or no data all publish an empty
                // batch, so listeners still get their event.
                if (data == null || !"0000".equals(data.getCode()) || data.getData() == null) {
                    publish(refresh, items);
                    return;
                }
                pageIndex = page;
                for (SmallVideoListData.VideoCoverInfo video : data.getData()) {
                    items.add(new VideoOrAdData(video));
                }
                // Ads are mixed in only when the stored switch is exactly "true" and the batch has
                // videos. Both mixInAd callbacks publish, so each batch is published once either
                // way.
                if ("true".equals(PreferenceUtils.get("small_video_list_ad_is_on", "false")) && !items.isEmpty()) {
                    mixInAd(refresh, items);
                } else {
                    publish(refresh, items);
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                publish(refresh, new ArrayList<VideoOrAdData>());
            }
        });
    }

    private void mixInAd(final boolean refresh, final ArrayList<VideoOrAdData> items) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((String) PreferenceUtils.get("small_video_list_ad_id", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(320, 480)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.getmTTAdNative(LwVideoApp.getContext()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed ad load still publishes the videos, just without the ad.
                LogUtils.e(TAG, "small video ad error " + code + ": " + message);
                publish(refresh, items);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    String value = (String) PreferenceUtils.get("small_video_list_ad_positon", "");
                    // A non-numeric setting puts the ad first. The index is clamped into the list,
                    // so with 5 videos "8" appends the ad at the end and "2" places it third.
                    int position = ClickUtils.isNumber(value) ? Integer.parseInt(value) : 0;
                    items.add(Math.max(0, Math.min(position, items.size())), new VideoOrAdData(ads.get(0)));
                }
                publish(refresh, items);
            }
        });
    }

    private void publish(boolean refresh, ArrayList<VideoOrAdData> items) {
        // An empty refresh batch keeps the old list instead of clearing it, while a non-empty one
        // replaces it; load-more batches are always appended.
        if (refresh && !items.isEmpty()) {
            videoList.clear();
        }
        videoList.addAll(items);
        EventBus.getDefault().post(new DataChangedEvent(refresh, items));
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Returns null when the position is outside the list or points at an ad.
     */
    public String getCurrentVideoId() {
        if (currentPosition >= 0 && currentPosition < videoList.size()
                && videoList.get(currentPosition).getData() instanceof SmallVideoListData.VideoCoverInfo) {
            return ((SmallVideoListData.VideoCoverInfo) videoList.get(currentPosition).getData()).getId();
        }
        return null;
    }

    /**
     * 上报视频关系：connectType 2 为"不感兴趣"；成功后该视频移出列表
     */
    public void updateVideoConnection(final String videoId, final int connectType, int mediaType, final boolean isConnect) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        params.put("mediaId", videoId);
        params.put("type", connectType);
        params.put("mediaType", mediaType);
        params.put("isCollect", isConnect);
        BusinessRequest.request(RequestConstants.COLLECTION_OR_UNCONNECTION, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                UnlikeEvent event = JsonUtils.fromJson(result, UnlikeEvent.class);
                // An unparsable response posts nothing and leaves the list alone.
                if (event == null) {
                    return;
                }
                // The event gets the request's connectType and isConnect so listeners know which
                // action it answers.
                event.setConnectType(connectType);
                event.setLike(isConnect);
                if ("0000".equals(event.getCode())) {
                    // Walks backwards so removals don't shift entries still to be checked. Every
                    // video entry with this id is removed, and ads are passed over.
                    for (int i = videoList.size() - 1; i >= 0; i--) {
                        Object item = videoList.get(i).getData();
                        if (item instanceof SmallVideoListData.VideoCoverInfo
                                && videoId.equals(((SmallVideoListData.VideoCoverInfo) item).getId())) {
                            videoList.remove(i);
                        }
                    }
                }
                // The event is posted whether or not the code was "0000".
                EventBus.getDefault().post(event);
            }
        });
    }
}
