/*
 * Builds the "mine" tab. onCreateView inflates the layout and binds the history list, game list
 * and banner pager to adapters built over the fragment's own final lists. It routes nine views to
 * one click handler, registers a game play-time listener, and starts the game-config, lottery-ad
 * and feed-ad loads. Each request callback is given this fragment and works through its
 * package-private fields and methods. User info is fetched again each time the fragment becomes
 * visible, through onResume or onHiddenChanged.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.CmGameSdk;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.mine.activity.AccountManagerActivity;
import com.pelvivel.lw.module.mine.activity.CollectionsActivity;
import com.pelvivel.lw.module.mine.activity.FeedBackActivity;
import com.pelvivel.lw.module.mine.activity.GameCenterActivity;
import com.pelvivel.lw.module.mine.activity.MessageActivity;
import com.pelvivel.lw.module.mine.activity.SettingActivity;
import com.pelvivel.lw.module.mine.activity.WatchHistoryActivity;
import com.pelvivel.lw.module.mine.adapter.BannerAdapter;
import com.pelvivel.lw.module.mine.adapter.GameEntryAdapter;
import com.pelvivel.lw.module.mine.adapter.HistoryAdapter;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;
import com.pelvivel.lw.module.mine.model.HistoryBean;
import com.pelvivel.lw.module.mine.model.LotteryData;
import com.pelvivel.lw.module.widget.BannerPagerIndicator;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;
import com.tuia.ad.TuiaAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 我的（tab2）：登录状态与用户信息、观看历史、功能入口、游戏中心与轮播图、积分抽奖、推荐广告
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    static final String TAG = "MineFragment";

    /**
     * Values sent as "type" to GET_GAME_CONFIG_INFO: 1 for the title request and 2 for the
     * game-list request. The banner request sends no type at all.
     */
    private static final int GAME_TITLE_TYPE = 1;
    private static final int GAME_LIST_TYPE = 2;

    /**
     * View references are assigned in onCreateView, so methods that touch them must run after the
     * view has been created.
     */
    View mMine_login_layout;
    View mMine_login_done_layout;
    TextView userName;
    ImageView mCircleimageview;
    String mInviter;
    TextView mTv_invitation_code;
    /**
     * Backing list handed to horizontalHistoryAdapter. It is final and is changed in place, then
     * the adapter is notified, as refreshUserInfo does on logout.
     */
    final List<HistoryBean.DataBean> mHistoryBeanData = new ArrayList<>();
    HistoryAdapter horizontalHistoryAdapter;
    View gameCenterInfo;
    RecyclerView gameRecycler;
    final ArrayList<CmGameConfigData> gameList = new ArrayList<>();
    View bannerAdLayout;
    final ArrayList<CmGameConfigData> bannerList = new ArrayList<>();
    BannerAdapter adBannerAdapter;
    BannerPagerIndicator bannerPagerIndicator;
    View lotteryLayout;
    View lotteryLine;
    /**
     * Feed ads to render, keyed by string. A LinkedHashMap keeps insertion order, so
     * showAdPackageInfo lays out the rows in the order the ads were put here.
     */
    final Map<String, TTFeedAd> adMap = new LinkedHashMap<>();
    /**
     * Download listeners keyed by the ad's image view. Weak keys let entries drop once those views
     * are no longer referenced, and showAdPackageInfo clears the map before rebuilding.
     */
    final Map<ImageView, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    private View historyLayout;
    private LinearLayout adList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mMine_login_layout = view.findViewById(R.id.mine_login_layout);
        mMine_login_done_layout = view.findViewById(R.id.mine_login_done_layout);
        userName = view.findViewById(R.id.user_name);
        mCircleimageview = view.findViewById(R.id.circle_image_view);
        mTv_invitation_code = view.findViewById(R.id.tv_invitation_code);
        historyLayout = view.findViewById(R.id.history_layout);
        gameCenterInfo = view.findViewById(R.id.game_center_info);
        gameRecycler = view.findViewById(R.id.game_recycler);
        bannerAdLayout = view.findViewById(R.id.banner_ad_layout);
        bannerPagerIndicator = view.findViewById(R.id.banner_indicator);
        lotteryLayout = view.findViewById(R.id.lottery_layout);
        lotteryLine = view.findViewById(R.id.lottery_line);
        adList = view.findViewById(R.id.ad_list);

        RecyclerView historyRecycler = view.findViewById(R.id.history_recycler);
        // History and game lists scroll horizontally, while the banner uses a ViewPager.
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        horizontalHistoryAdapter = new HistoryAdapter(mHistoryBeanData, R.layout.item_history_card);
        historyRecycler.setAdapter(horizontalHistoryAdapter);
        gameRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gameRecycler.setAdapter(new GameEntryAdapter(gameList));
        ViewPager bannerPager = view.findViewById(R.id.banner_pager);
        adBannerAdapter = new BannerAdapter(bannerList);
        bannerPager.setAdapter(adBannerAdapter);
        // Keeps the dot indicator in step with the selected banner page. setCurrent does not
        // clamp, so the page count and the indicator's round count must agree.
        bannerPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bannerPagerIndicator.setCurrent(position);
            }
        });

        // Every id listed here must have a matching branch in onClick, or a click on that view
        // does nothing.
        int[] clickable = {R.id.mine_login_layout, R.id.mine_login_done_layout, R.id.history_more,
                R.id.entry_collections, R.id.entry_messages, R.id.entry_feedback, R.id.entry_settings,
                R.id.entry_game_center, R.id.lottery_layout};
        for (int id : clickable) {
            view.findViewById(id).setOnClickListener(this);
        }

        // The listener holds this fragment and is registered with the game SDK once per view
        // creation.
        CmGameSdk.setGamePlayTimeCallback(new GamePlayTimeListener(this));
        loadGameCenter();
        loadLotteryAd();
        // The feed-ad load returns early unless the "mine_ad_is_on" preference equals "true".
        loadListAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the tab is hidden behind another tab, so the refresh is
        // skipped then; onHiddenChanged covers the moment the tab is shown.
        if (!isHidden()) {
            refreshUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    void refreshUserInfo() {
        // Logged out: show the login prompt, empty the history in place, notify the adapter, and
        // let setWatchHistoryVisible hide the now-empty section.
        if (!UserHelper.isLoggedIn()) {
            mMine_login_layout.setVisibility(View.VISIBLE);
            mMine_login_done_layout.setVisibility(View.GONE);
            mHistoryBeanData.clear();
            horizontalHistoryAdapter.notifyDataSetChanged();
            setWatchHistoryVisible();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserHelper.getUserId());
        // Logged in: request the user center with the user id, and let UserInfoCallback act on the
        // reply.
        BusinessRequest.request(RequestConstants.MINE_CENTER, params, new UserInfoCallback(this));
    }

    void getHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        // Always asks for the first page (index 0) of watch history.
        params.put("pageIndex", 0);
        BusinessRequest.request(RequestConstants.MINE_HISTORY, params, new HistoryCallback(this));
    }

    /**
     * 我的页只显示最近 6 条观看历史
     */
    List<HistoryBean.DataBean> getSixData(List<HistoryBean.DataBean> data) {
        // A null input gives an immutable empty list. A copy is returned in every other case, so
        // later changes to the input don't reach the result. Example: 10 items gives the first 6,
        // 3 items gives all 3, and 0 items gives a new empty list.
        if (data == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(data.subList(0, Math.min(6, data.size())));
    }

    void setWatchHistoryVisible() {
        // The whole history section is hidden whenever the backing list is empty.
        historyLayout.setVisibility(mHistoryBeanData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadGameCenter() {
        Map<String, Object> titleParams = new HashMap<>();
        titleParams.put("type", GAME_TITLE_TYPE);
        BusinessRequest.request(RequestConstants.GET_GAME_CONFIG_INFO, titleParams, new GameTitleCallback(this));
        // Banner request: same endpoint, with no "type" parameter.
        BusinessRequest.request(RequestConstants.GET_GAME_CONFIG_INFO, new HashMap<String, Object>(), new BannerCallback(this));
    }

    void getGameListConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", GAME_LIST_TYPE);
        BusinessRequest.request(RequestConstants.GET_GAME_CONFIG_INFO, params, new GameListCallback(this));
    }

    void loadLotteryAd() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        BusinessRequest.request(RequestConstants.MINE_LOTTERY_AD, params, new LotteryAdCallback(this));
    }

    /**
     * 开关打开时加载推荐广告，凑满 4 条后展示
     */
    void loadListAd() {
        // The switch is compared as the string "true". A missing key defaults to "false", so no
        // ads load.
        if (!"true".equals(PreferenceUtils.get("mine_ad_is_on", "false"))) {
            return;
        }
        // Asks for 3 ads with 640x320 images under the code id stored in "mine_ad_id". The id
        // defaults to an empty string.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((String) PreferenceUtils.get("mine_ad_id", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();
        TTAdManagerHolder.getmTTAdNative(getActivity()).loadFeedAd(adSlot, new MineFeedAdListener(this));
    }

    void showAdPackageInfo() {
        // Callbacks may arrive after the fragment is detached, when getActivity can be null.
        // Rendering is skipped then.
        if (!isAdded()) {
            return;
        }
        // Old rows and their download listeners are dropped first, so repeated calls rebuild the
        // list instead of appending duplicates.
        adList.removeAllViews();
        mTTAppDownloadListenerMap.clear();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (TTFeedAd ad : adMap.values()) {
            View item = inflater.inflate(R.layout.item_mine_ad, adList, false);
            ImageView image = item.findViewById(R.id.mine_ad_image);
            TextView title = item.findViewById(R.id.mine_ad_title);
            TextView button = item.findViewById(R.id.mine_ad_button);
            title.setText(ad.getTitle());
            button.setText(ad.getButtonText());
            // get(0) runs only when the ad has at least one image. Otherwise the image view is
            // left as inflated.
            if (!ad.getImageList().isEmpty()) {
                ImageLoadUtils.loadWithPlaceholder(getActivity(), ad.getImageList().get(0).getImageUrl(), image);
            }
            // The item is the container, the image is the click view and the button is the
            // creative view. All three report to one MineAdInteractionListener.
            ad.registerViewForInteraction((ViewGroup) item, Collections.<View>singletonList(image),
                    Collections.<View>singletonList(button), new MineAdInteractionListener(this));
            // Only ads with interaction type 4 get a DownloadStatusListener on their button and
            // image. It is also recorded under the image so it can be found by view.
            if (ad.getInteractionType() == 4) {
                DownloadStatusListener listener = new DownloadStatusListener(this, button, image);
                mTTAppDownloadListenerMap.put(image, listener);
                ad.setDownloadListener(listener);
            }
            adList.addView(item);
        }
        // The list container becomes visible after every call that gets past the isAdded check,
        // even when adMap is empty.
        adList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each branch opens one screen. The logged-out prompt goes to the login flow and the
        // logged-in header goes to account management.
        int id = v.getId();
        if (id == R.id.mine_login_layout) {
            UserHelper.toLogin(getActivity());
        } else if (id == R.id.mine_login_done_layout) {
            open(AccountManagerActivity.class);
        } else if (id == R.id.history_more) {
            open(WatchHistoryActivity.class);
        } else if (id == R.id.entry_collections) {
            open(CollectionsActivity.class);
        } else if (id == R.id.entry_messages) {
            open(MessageActivity.class);
        } else if (id == R.id.entry_feedback) {
            open(FeedBackActivity.class);
        } else if (id == R.id.entry_settings) {
            open(SettingActivity.class);
        } else if (id == R.id.entry_game_center) {
            open(GameCenterActivity.class);
        } else if (id == R.id.lottery_layout) {
            openLottery();
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /**
     * 记录一次抽奖点击，并打开抽奖页
     */
    private void openLottery() {
        // The lottery data travels on the layout's tag. If the tag is null or any other type, the
        // click is ignored.
        Object tag = lotteryLayout.getTag();
        if (!(tag instanceof LotteryData)) {
            return;
        }
        LotteryData lottery = (LotteryData) tag;
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        params.put("advertiseId", lottery.getId());
        // The click-record request and the activity launch are both started here, and the launch
        // does not wait for the request's reply.
        BusinessRequest.request(RequestConstants.RED_CLICK_DRAW, params, new ClickCallback(this));
        TuiaAd.openActivity(getActivity(), lottery.getJumptoUrl(), new AdCallback(this));
    }
}
