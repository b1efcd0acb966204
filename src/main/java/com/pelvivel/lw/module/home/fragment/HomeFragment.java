/*
 * Shows the recommended video list in a pull-to-refresh RecyclerView and fetches it from the
 * recommendation endpoint when the view is created and again on each refresh. A response with code
 * "0000" and non-null data replaces the adapter's list, places a game-entry item, and, if the ad
 * preference is on, requests one feed ad. The ad is then inserted at a configured index. The
 * adapter's data list is state shared by every step, so each insertion runs placeGameEntry again
 * to put the entry back at its configured index. The current video player is paused before the
 * list is replaced, when the fragment is hidden and when it pauses.
 */
package com.pelvivel.lw.module.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.ijkPlayer.player.BaseIjkVideoView;
import com.pelvivel.lw.ijkPlayer.player.VideoViewManager;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.home.adapter.VideoRecyclerViewAdapter;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.module.home.model.HomeResponse;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页（tab0）：推荐视频列表，按配置在列表中插入信息流广告，下拉刷新
 */
public class HomeFragment extends Fragment {

    static final String TAG = "HomeFragment";

    XRefreshView refreshView;
    VideoRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        refreshView = view.findViewById(R.id.home_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.home_list);
        adapter = new VideoRecyclerViewAdapter(getActivity(), "推荐", 1, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshView.setCustomHeaderView(new RefreshHeaderView(getActivity()));
        // The isPullDown flag is not read, so both refresh directions reload the same first page
        // and replace the whole list.
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }
        });
        loadData();
        return view;
    }

    /**
     * Sends only the page size, user id and device id, with no page or offset, so each call asks
     * for the same first page.
     */
    void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", APIConfig.HOME_DEFAULT_PAGE_SIZE);
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        BusinessRequest.request(RequestConstants.RECOMENDATION_URL, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                // Stops the refresh animation before parsing, so the spinner ends even when the
                // response is then rejected.
                refreshView.stopRefresh();
                HomeResponse response = JsonUtils.fromJson(result, HomeResponse.class);
                // A non-"0000" code, an unparsable body or null data leaves the current list
                // unchanged.
                if (response != null && "0000".equals(response.code) && response.data != null) {
                    showList(response.data);
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                refreshView.stopRefresh();
            }
        });
    }

    private void showList(List<HomeMedia> medias) {
        // Pauses first so a video playing in a row that is about to be replaced does not keep
        // playing.
        pausePlayer();
        adapter.data.clear();
        adapter.data.addAll(medias);
        // The game entry is placed before the single notifyDataSetChanged, so the list redraws
        // once with it included.
        placeGameEntry();
        adapter.notifyDataSetChanged();
        // The stored value must be the String "true"; a stored Boolean true does not equal it and
        // leaves ads off.
        if ("true".equals(PreferenceUtils.get("home_video_ad_on", "false"))) {
            loadListAd();
        }
    }

    /**
     * 在配置的位置插入一条信息流广告
     */
    private void loadListAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((String) PreferenceUtils.get("home_video_list_ad_id", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.getmTTAdNative(getActivity()).loadFeedAd(adSlot,
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, "list ad error " + code + ": " + message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        // The callback can arrive after the fragment has left its activity;
                        // isAdded() stops the insert in that case.
                        if (ads == null || ads.isEmpty() || !isAdded()) {
                            return;
                        }
                        String value = (String) PreferenceUtils.get("home_video_list_ad_position", "");
                        // A non-numeric setting gives 0, and the clamp keeps the index within
                        // 0..size; with 10 items, a configured "15" becomes 10 and the ad is
                        // appended.
                        int position = ClickUtils.isNumber(value) ? Integer.parseInt(value) : 0;
                        position = Math.max(0, Math.min(position, adapter.data.size()));
                        adapter.data.add(position, ads.get(0));
                        // Inserting the ad shifts later items, so the game entry is removed and
                        // placed again at its configured index.
                        placeGameEntry();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 游戏配置打开时，在其位置（前面的视频与广告之后）放一条游戏中心入口；列表不够长则不放
     */
    private void placeGameEntry() {
        // Removing any earlier entry first means repeated calls keep at most one game entry in the
        // list.
        adapter.data.remove(VideoRecyclerViewAdapter.GAME_ENTRY);
        int position = (Integer) PreferenceUtils.get("bhsp_home_game_position", 0);
        // Only a stored Boolean true shows the entry; with 5 items, position 5 appends it and
        // position 8 skips it.
        if (Boolean.TRUE.equals(PreferenceUtils.get("bhsp_home_game_show", false)) && position <= adapter.data.size()) {
            adapter.data.add(position, VideoRecyclerViewAdapter.GAME_ENTRY);
        }
    }

    /**
     * Pauses whatever player the global VideoViewManager holds as current, not only one from this
     * list.
     */
    private static void pausePlayer() {
        BaseIjkVideoView player = VideoViewManager.instance().getCurrentVideoPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses; showing the fragment again does not resume playback.
        if (hidden) {
            pausePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }
}
