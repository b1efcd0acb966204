/*
 * Feeds the home list with three row kinds held in one data list: videos, feed ads and an optional
 * game-centre entry, which getItemViewType tells apart by identity or type. Binding a video row
 * wires its player, reads like and collect state from the local database, and attaches listener
 * objects. These call back into package-private methods here for liking, collecting, reporting and
 * scoring. The report flow runs through two popups and needs response, choosedPosition and
 * videoHolder set first. The adapter also serves as the player's completion-ad listener and loads
 * the ad shown below a video.
 */
package com.pelvivel.lw.module.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.ijkPlayer.listener.OnAdAddTimerListener;
import com.pelvivel.lw.ijkPlayer.listener.OnAdPauseCancleListener;
import com.pelvivel.lw.ijkPlayer.player.IjkVideoView;
import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.database.data.CollectionBean;
import com.pelvivel.lw.module.database.data.PraiseBean;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.module.home.model.ReportBean;
import com.pelvivel.lw.module.home.model.ReportBeanResponse;
import com.pelvivel.lw.module.mine.activity.GameCenterActivity;
import com.pelvivel.lw.module.widget.HomeDislikeDialog;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 首页视频列表：视频行（播放、点赞、收藏、更多/举报、进详情、视频下方广告）与信息流广告行
 */
public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnAdAddTimerListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_GAME = 3;
    /** 游戏配置打开时放在列表中的游戏中心入口 */
    public static final Object GAME_ENTRY = new Object();

    final String TAG = "VideoRecyclerViewAdapter";
    /**
     * Needed as an Activity for isFinishing and getWindow in showAdMore and for building dialogs.
     */
    final Activity context;
    /** 视频（HomeMedia）、广告（TTFeedAd）与游戏中心入口（GAME_ENTRY） */
    public final List<Object> data = new ArrayList<>();
    final String mLabel;
    final int mPage_id;
    final int categoryId;
    /**
     * Receives the delayed message 1002 scheduled after the below-video ad loads.
     */
    final AdapterMessageHandler mHandler = new AdapterMessageHandler(this);
    /**
     * Reasons list, expected to be set before showComplainsPopuWindow runs, since that method
     * iterates response.data.
     */
    ReportBeanResponse response;
    /**
     * Index into data of the video being reported; -1 until set, and it must point at a HomeMedia
     * when a reason is picked.
     */
    int choosedPosition = -1;
    /**
     * Holder whose more button anchors both popups; must be non-null before either popup is shown.
     */
    VideoViewHolder videoHolder;
    int currentState = -1;
    String updateVideoId;
    final boolean isEnableGotoDetails;
    /**
     * Raw stored string, kept as is rather than parsed to a boolean.
     */
    final String isShowBelowAd;
    int playTime;
    /**
     * Thresholds parsed by number(), with 3 and 0 as their fallbacks.
     */
    final int playTimeShowAd;
    final int playProcess;
    View videoAdContent;
    ImageView videoAdImg;
    TextView videoAdText;
    /**
     * Weak keys: an entry goes away once its holder is no longer referenced elsewhere; while the
     * holder lives, its listener stays reachable through the map.
     */
    final Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
    PopupWindow morePopup;
    PopupWindow complainsPopup;

    public VideoRecyclerViewAdapter(Activity context, String label, int pageId, int categoryId) {
        this.context = context;
        this.mLabel = label;
        this.mPage_id = pageId;
        this.categoryId = categoryId;
        // Only a stored value equal to the string "true" enables it; anything else, including a
        // Boolean, counts as false.
        isEnableGotoDetails = "true".equals(PreferenceUtils.get("bhsp_homepage_goto_detail", "false"));
        isShowBelowAd = (String) PreferenceUtils.get("video_below_id_show", "false");
        playTimeShowAd = number("video_below_id_time", 3);
        playProcess = number("video_below_id_process", 0);
    }

    private static int number(String key, int fallback) {
        String value = (String) PreferenceUtils.get(key, "");
        // For example, a stored "5" yields 5, while anything ClickUtils.isNumber rejects yields
        // the fallback.
        return ClickUtils.isNumber(value) ? Integer.parseInt(value) : fallback;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Identity comparison: only the GAME_ENTRY sentinel itself is a game row; any TTFeedAd is
        // an ad row, and everything else is treated as a video.
        if (data.get(position) == GAME_ENTRY) {
            return TYPE_GAME;
        }
        return data.get(position) instanceof TTFeedAd ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The entry's click handler is set once here because the row has no per-position data; the
        // anonymous holder needs no fields.
        if (viewType == TYPE_GAME) {
            View entry = inflater.inflate(R.layout.item_home_game, parent, false);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, GameCenterActivity.class));
                }
            });
            return new RecyclerView.ViewHolder(entry) {
            };
        }
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_home_ad, parent, false));
        }
        return new VideoViewHolder(inflater.inflate(R.layout.item_home_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind for the game entry; its click was wired at creation.
        if (data.get(position) == GAME_ENTRY) {
            return;
        }
        // Ad rows are recognised by holder type, which matches the data type because both come
        // from getItemViewType.
        if (holder instanceof AdViewHolder) {
            bindAd((AdViewHolder) holder, (TTFeedAd) data.get(position), position);
            return;
        }
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        HomeMedia media = (HomeMedia) data.get(position);
        videoViewHolder.videoView.setVideo(toBaseVideoBean(media));
        // position is captured here, so these listeners see the index as of this bind; a later
        // change to data needs a rebind to refresh it.
        videoViewHolder.controller.setOnAdAddTimerListener(position, this);
        videoViewHolder.videoView.setOnVideoViewStateChangeListener(new VideoPlayStateListener(this, media, videoViewHolder));
        videoViewHolder.controller.setOnProgressListener(new VideoProgressListener(this, position, media, videoViewHolder));
        // The below-video ad is hidden on every bind, since recycled holders may still show
        // another video's ad.
        videoViewHolder.adContainer.setVisibility(View.GONE);

        // Like and collect state are read from the local database on each bind and copied into the
        // media object; the later requests read them back through isPraise and isCollect.
        boolean praised = DataBaseManager.INSTANCE.isPraiseInDB(media.getId());
        media.setPraise(praised);
        videoViewHolder.praiseIcon.setImageResource(praised ? R.mipmap.dianzan_yizan : R.mipmap.dianzan_weidian);
        videoViewHolder.praiseCount.setText(String.valueOf(media.getGiveThumbsNums()));
        videoViewHolder.praiseCount.setTextColor(context.getResources().getColor(praised ? R.color.color_F89744 : R.color.color_333333));
        boolean collected = DataBaseManager.INSTANCE.isCollectionVideoInDB(media.getId());
        media.setCollect(collected);
        videoViewHolder.collectIcon.setImageResource(collected ? R.mipmap.shoucang_yishouc : R.mipmap.shoucang);
        videoViewHolder.collectCount.setText(media.getHasBeenCollected());
        videoViewHolder.collectCount.setTextColor(context.getResources().getColor(collected ? R.color.color_F89744 : R.color.color_333333));
        videoViewHolder.commentText.setText("评论 " + media.getCommentNums());

        // Each listener object gets the adapter, media and holder so it can reach back into the
        // methods below.
        videoViewHolder.praiseLayout.setOnClickListener(new PraiseClickListener(this, media, videoViewHolder));
        videoViewHolder.collectLayout.setOnClickListener(new CollectClickListener(this, media, videoViewHolder));
        videoViewHolder.moreButton.setOnClickListener(new MoreButtonClickListener(this, media, position, videoViewHolder));
        videoViewHolder.commentText.setOnClickListener(new VideoItemClickListener(this, media, position, videoViewHolder));
    }

    private void bindAd(final AdViewHolder holder, final TTFeedAd ad, int position) {
        // The configured ad slot id, read on every bind, is used only to label tracking events.
        final String adId = (String) PreferenceUtils.get("home_video_list_ad_id", "");
        holder.title.setText(ad.getTitle());
        holder.button.setText(ad.getButtonText());
        // An ad without images leaves the recycled ImageView untouched.
        if (!ad.getImageList().isEmpty()) {
            ImageLoadUtils.loadWithPlaceholder(context, ad.getImageList().get(0).getImageUrl(), holder.image);
        }
        // Hands the row to the ad SDK with the image in the first view list and the button in the
        // second; the listener only records tracking events.
        ad.registerViewForInteraction((ViewGroup) holder.itemView, Collections.<View>singletonList(holder.image),
                Collections.<View>singletonList(holder.button), new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd clicked) {
                        NiuBuriedManager.getInstance().trackAdClickEvent(adId, clicked.getTitle(), "穿山甲", "H5", "首页信息流广告");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd clicked) {
                        // Creative clicks are tagged apk for interaction type 4 and H5 otherwise;
                        // plain clicks are always tagged H5.
                        NiuBuriedManager.getInstance().trackAdClickEvent(adId, clicked.getTitle(), "穿山甲",
                                clicked.getInteractionType() == 4 ? "apk" : "H5", "首页信息流广告");
                    }

                    @Override
                    public void onAdShow(TTNativeAd shown) {
                        NiuBuriedManager.getInstance().trackAdEvent(adId, shown.getTitle(), "穿山甲", "首页信息流广告");
                    }
                });
        // Only type 4 gets a download listener, kept in the weak map keyed by this holder.
        if (ad.getInteractionType() == 4) {
            DownloadButtonListener listener = new DownloadButtonListener(this, holder.button, holder);
            mTTAppDownloadListenerMap.put(holder, listener);
            ad.setDownloadListener(listener);
        }
        // A new dislike dialog is built on each bind with the ad's filter words; its item handler
        // gets this bind's position.
        final HomeDislikeDialog dialog = new HomeDislikeDialog(context, ad.getFilterWords());
        dialog.setOnDislikeItemClick(new DislikeItemClickListener(this, position));
        holder.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    /**
     * Maps a list item to the player's bean with watch mode 0. The watch count is set only when
     * the text passes ClickUtils.isNumeric; for example, "1200" gives 1200, and rejected text
     * leaves the bean's default.
     */
    static BaseVideoBean toBaseVideoBean(HomeMedia media) {
        BaseVideoBean bean = new BaseVideoBean();
        bean.setId(media.getId());
        bean.setWatchMode(0);
        bean.setUrl(media.getUrl());
        bean.setTitle(media.getTitle());
        bean.setDuration(media.getDuration());
        bean.setCoverImage(media.getCoverImage());
        bean.setCommentNums(media.getCommentNums());
        if (ClickUtils.isNumeric(media.getWatchedTimes())) {
            bean.setWatchNums(Long.parseLong(media.getWatchedTimes()));
        }
        return bean;
    }

    /** 登录用户用其 id，未登录用设备 id */
    private static String owner() {
        return UserHelper.isLoggedIn() ? String.valueOf(UserHelper.getUserId()) : UserHelper.getDeviceUuid();
    }

    CollectionBean createCollectBean(HomeMedia media) {
        // Local record with a null id, so the insert generates one; content is the JSON of the
        // player bean, and the type is 0.
        return new CollectionBean(null, owner(), JsonUtils.toJson(toBaseVideoBean(media)), media.getId(), 0L);
    }

    PraiseBean createPraiseBean(HomeMedia media) {
        return new PraiseBean(null, owner(), JsonUtils.toJson(toBaseVideoBean(media)), media.getId(), 0L);
    }

    /**
     * uid and deviceId are both sent, whether or not a user is logged in.
     */
    private Map<String, Object> userParams(HomeMedia media) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        params.put("mediaId", media.getId());
        return params;
    }

    void collectOrNotCollect(HomeMedia media, int type) {
        Map<String, Object> params = userParams(media);
        // Sends the flag as it stands on the media at call time; type is passed through from the
        // caller.
        params.put("isCollect", media.isCollect());
        params.put("type", type);
        params.put("video", toBaseVideoBean(media));
        BusinessRequest.request(RequestConstants.COLLECTION_OR_UNCONNECTION, params, new CollectResultCallback(this));
    }

    void praiseOrNotPraise(HomeMedia media) {
        Map<String, Object> params = userParams(media);
        params.put("isPraise", media.isPraise());
        BusinessRequest.request(RequestConstants.LIKE_OR_UNLIKE, params, new PraiseResultCallback(this));
    }

    void updateVideoScore(String videoId) {
        BusinessRequest.updateVideoScore(videoId, new LogResultCallback(this));
    }

    // ---- 更多、举报 ----

    void showMorePopupWindow(int position) {
        // The more popup has a single report entry; choosing it dismisses the popup and fetches
        // the reason list.
        TextView report = popupItem("举报");
        LinearLayout content = new LinearLayout(context);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(report);
        morePopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
                BusinessRequest.request(RequestConstants.COMPLAINS_REASONS_LIST, new HashMap<String, Object>(),
                        new ReportReasonCallback(VideoRecyclerViewAdapter.this));
            }
        });
        // Anchored below videoHolder's more button, so videoHolder must be set before this is
        // called.
        morePopup.showAsDropDown(videoHolder.moreButton);
    }

    private TextView popupItem(String text) {
        TextView item = new TextView(context);
        // 12 dp converted to pixels; for example, at density 2.0 that gives 24 px vertical and 48
        // px horizontal padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setTextColor(context.getResources().getColor(R.color.color_333333));
        item.setText(text);
        return item;
    }

    void showComplainsPopuWindow() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        complainsPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // One row per reason, in the order received; each click reports the video at
        // choosedPosition with that reason.
        for (final ReportBean reason : response.data) {
            TextView item = popupItem(reason.getReportName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    complainsPopup.dismiss();
                    // Casts the item at choosedPosition to HomeMedia, so the index must still
                    // refer to a video row.
                    report((HomeMedia) data.get(choosedPosition), reason);
                }
            });
            content.addView(item);
        }
        complainsPopup.showAsDropDown(videoHolder.moreButton);
    }

    private void report(HomeMedia media, ReportBean reason) {
        Map<String, Object> params = userParams(media);
        // Adds the reason's id and code to the uid, deviceId and mediaId parameters.
        params.put("reasonId", reason.getId());
        params.put("reportCode", reason.getReportCode());
        BusinessRequest.request(RequestConstants.REPORT_VIDEO_URL, params, new ReportResultCallback(this));
        // Tracking fires when the request is sent, before any answer arrives.
        NiuBuriedManager.getInstance().trackClickEvent("click_27", "homepage_" + mPage_id, mLabel, media.getId(), "举报");
    }

    void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle("举报成功")
                .setMessage("感谢您的反馈，我们会尽快处理")
                .setPositiveButton("知道了", null)
                .show();
    }

    // ---- 视频下方广告 ----

    void loadBannerAd(final View container, final ImageView image, final TextView text) {
        // Requests one ad with a 640 by 100 image size for the slot id stored under
        // video_below_id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((String) PreferenceUtils.get("video_below_id", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.getmTTAdNative(context).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, "below ad error " + code + ": " + message);
                // On error, as with an empty result below, the container is hidden so no blank
                // space remains.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    container.setVisibility(View.GONE);
                    return;
                }
                TTFeedAd ad = ads.get(0);
                // Only the first ad of the list is shown.
                text.setText(ad.getTitle());
                if (!ad.getImageList().isEmpty()) {
                    Glide.with(context).load(ad.getImageList().get(0).getImageUrl()).into(image);
                }
                container.setVisibility(View.VISIBLE);
                // A positive stored interval in seconds schedules message 1002; for example, 30
                // gives a 30000 ms delay, and the long multiply keeps large values from
                // overflowing int.
                int interval = number("video_below_id_interval", 0);
                if (interval > 0) {
                    mHandler.sendEmptyMessageDelayed(1002, interval * 1000L);
                }
            }
        });
    }

    // ---- 播放完成广告 ----

    @Override
    public void clickTime(int index, TTFeedAd ad) {
        LogUtils.log(TAG, "complete ad closed at " + index);
    }

    @Override
    public void showAd(int index, TTFeedAd ad) {
        // Records an ad view with the slot id stored for the completion ad.
        NiuBuriedManager.getInstance().trackAdEvent((String) PreferenceUtils.get("H_video_compelted_ad_id", ""), ad.getTitle(), "穿山甲", "播放完成广告");
    }

    /**
     * 下载类广告弹对话框，其它弹出说明；关闭后广告倒计时继续
     */
    @Override
    public void showAdMore(int index, TTFeedAd ad, OnAdPauseCancleListener listener) {
        // No dialog or popup is shown for a finishing Activity, so the pause listener is then not
        // notified.
        if (context.isFinishing()) {
            return;
        }
        // Type 4 ads get a dialog with the ad's button text; all others get a centred description
        // popup.
        if (ad.getInteractionType() == 4) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(ad.getTitle())
                    .setMessage(ad.getDescription())
                    .setPositiveButton(ad.getButtonText(), null)
                    .setNegativeButton("取消", null)
                    .create();
            // Both branches hand the pause-cancel listener to a dismiss listener, so any way of
            // closing leads to the same callback.
            dialog.setOnDismissListener(new DialogDismissCancelListener(this, listener));
            dialog.show();
        } else {
            TextView description = popupItem(ad.getDescription());
            description.setBackgroundColor(0xFFFFFFFF);
            PopupWindow popup = new PopupWindow(description, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOnDismissListener(new PopupDismissCancelListener(this, listener));
            // Shown centred on the Activity's decor view, which needs a live window.
            popup.showAtLocation(context.getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hideAd(int index) {
        LogUtils.log(TAG, "complete ad hidden at " + index);
    }

    /**
     * Each holder builds its own controller and attaches it to the player once; later binds only
     * swap the video.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        final IjkVideoView videoView;
        final StandardVideoController controller;
        final ImageView praiseIcon;
        final TextView praiseCount;
        final ImageView collectIcon;
        final TextView collectCount;
        final View adContainer;
        final ImageView adImage;
        final TextView adText;
        final View praiseLayout;
        final View collectLayout;
        final View moreButton;
        final TextView commentText;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            controller = new StandardVideoController(itemView.getContext());
            videoView.setVideoController(controller);
            praiseIcon = itemView.findViewById(R.id.praise_icon);
            praiseCount = itemView.findViewById(R.id.praise_count);
            collectIcon = itemView.findViewById(R.id.collect_icon);
            collectCount = itemView.findViewById(R.id.collect_count);
            adContainer = itemView.findViewById(R.id.below_ad);
            adImage = itemView.findViewById(R.id.below_ad_image);
            adText = itemView.findViewById(R.id.below_ad_text);
            praiseLayout = itemView.findViewById(R.id.praise_layout);
            collectLayout = itemView.findViewById(R.id.collect_layout);
            moreButton = itemView.findViewById(R.id.more);
            commentText = itemView.findViewById(R.id.comment);
        }
    }

    /**
     * Views used by bindAd; the root itemView is the ViewGroup registered with the ad SDK.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView button;
        final View dislike;

        AdViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ad_image);
            title = itemView.findViewById(R.id.ad_title);
            button = itemView.findViewById(R.id.ad_button);
            dislike = itemView.findViewById(R.id.ad_dislike);
        }
    }
}
