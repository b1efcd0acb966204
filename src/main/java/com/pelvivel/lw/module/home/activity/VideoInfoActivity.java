/*
 * Plays one video and lists related items, driven by HomePresenter callbacks. onCreate wires the
 * views, attaches the presenter and starts three loads: video details, a banner ad and list ads.
 * showMediaDetailData starts playback and fills the related list. Tapping a related video calls
 * open again, so the same page switches videos. Playback completion reports a score for mediaId,
 * and the lifecycle methods pause, release and detach in step with the Activity.
 */
package com.pelvivel.lw.module.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.pelvivel.lw.home.presenter.HomePresenter;
import com.pelvivel.lw.home.view.HomeView;
import com.pelvivel.lw.ijkPlayer.listener.OnVideoViewStateChangeListener;
import com.pelvivel.lw.ijkPlayer.player.BaseIjkVideoView;
import com.pelvivel.lw.ijkPlayer.player.IjkVideoView;
import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.module.home.model.MediaBean;
import com.pelvivel.lw.module.home.model.MediaDetailData;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选视频详情：播放视频、显示标题与相关推荐，顶部横幅广告与推荐列表中的广告
 */
public class VideoInfoActivity extends Activity implements HomeView, OnVideoViewStateChangeListener {

    /**
     * Created with the Activity; attached in onCreate and detached in onDestroy.
     */
    private final HomePresenter presenter = new HomePresenter();
    private IjkVideoView videoView;
    private TextView titleText;
    private View bannerAd;
    private ImageView bannerImage;
    private TextView bannerText;
    private final RelatedAdapter relatedAdapter = new RelatedAdapter();
    /**
     * Id of the video last requested; set before the load, so the completion report refers to the
     * latest choice.
     */
    private String mediaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_info);
        videoView = findViewById(R.id.video_view);
        videoView.setVideoController(new StandardVideoController(this));
        videoView.setOnVideoViewStateChangeListener(this);
        titleText = findViewById(R.id.media_title);
        bannerAd = findViewById(R.id.banner_ad);
        bannerImage = findViewById(R.id.banner_image);
        bannerText = findViewById(R.id.banner_text);
        RecyclerView relatedList = findViewById(R.id.related_list);
        relatedList.setLayoutManager(new LinearLayoutManager(this));
        relatedList.setAdapter(relatedAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Attach before any load, so results arriving later have a view to reach.
        presenter.attachView(this);
        String title = getIntent().getStringExtra("mediaTitle");
        titleText.setText(title == null ? "" : title);
        open(getIntent().getStringExtra("mediaId"));
        presenter.loadBannerAd(this);
        // The list-ad slot id is read from stored preferences rather than fixed in code.
        presenter.loadVideoListAd(this, (String) PreferenceUtils.get("short_video_detail_ad_id", ""));
    }

    private void open(String id) {
        mediaId = id;
        presenter.loadVideoInfo(id);
    }

    @Override
    public void showMediaDetailData(MediaDetailData result) {
        MediaBean show = result.getShowMedia();
        // Without a media to show, the page keeps whatever it displayed before, including the
        // previous related list.
        if (show == null) {
            return;
        }
        titleText.setText(show.getTitle());
        // Converts the media into the player's bean and starts at once, so a new open replaces the
        // playing video.
        videoView.setVideo(presenter.toBaseVideoBean(show));
        videoView.startPlay();
        relatedAdapter.setMedias(result.getListMedias());
    }

    @Override
    public void showBannerAd(TTFeedAd fFeedAd) {
        if (fFeedAd == null) {
            bannerAd.setVisibility(View.GONE);
            return;
        }
        bannerText.setText(fFeedAd.getTitle());
        // Only the first image is shown; an ad without images leaves the ImageView as it was.
        if (!fFeedAd.getImageList().isEmpty()) {
            Glide.with(this).load(fFeedAd.getImageList().get(0).getImageUrl()).into(bannerImage);
        }
        bannerAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideoListAd(List<TTNativeAd> ads) {
        relatedAdapter.setAds(ads);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only the completed state triggers the score report; other states are ignored.
        if (playState == BaseIjkVideoView.STATE_PLAYBACK_COMPLETED) {
            presenter.updateScore(mediaId);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onBackPressed() {
        // If the player consumes back by returning true, the page stays open.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing in onPause stops playback whenever the page leaves the foreground; nothing here
        // resumes it.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the presenter is detached and before the superclass
        // teardown.
        videoView.release();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 相关推荐：每两条视频后插入一条广告；点一条视频即在本页播放
     */
    private class RelatedAdapter extends RecyclerView.Adapter<RelatedHolder> {
        /**
         * Flattened rows mixing MediaBean and TTNativeAd, rebuilt from the two source lists
         * whenever either changes.
         */
        private final List<Object> rows = new ArrayList<>();
        private List<MediaBean> medias = new ArrayList<>();
        private List<TTNativeAd> ads = new ArrayList<>();

        void setMedias(List<MediaBean> list) {
            medias = list == null ? new ArrayList<MediaBean>() : list;
            rebuild();
        }

        void setAds(List<TTNativeAd> list) {
            ads = list == null ? new ArrayList<TTNativeAd>() : list;
            rebuild();
        }

        /**
         * Inserts an ad after every second video while ads remain; for example, five videos and
         * one ad give v0, v1, ad, v2, v3, v4. Leftover ads are not shown, and an ad never comes
         * first.
         */
        private void rebuild() {
            rows.clear();
            int ad = 0;
            for (int i = 0; i < medias.size(); i++) {
                rows.add(medias.get(i));
                if (i % 2 == 1 && ad < ads.size()) {
                    rows.add(ads.get(ad++));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RelatedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related, parent, false));
        }

        @Override
        public void onBindViewHolder(RelatedHolder holder, int position) {
            Object item = rows.get(position);
            // Ad rows show only a prefixed title and get no click action; the listener is cleared
            // because holders are recycled from video rows.
            if (item instanceof TTNativeAd) {
                holder.title.setText("广告 · " + ((TTNativeAd) item).getTitle());
                holder.itemView.setOnClickListener(null);
                return;
            }
            final MediaBean media = (MediaBean) item;
            holder.title.setText(media.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads this page with the tapped video instead of opening a new one.
                    open(media.getId());
                }
            });
        }
    }

    private static class RelatedHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RelatedHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.related_title);
        }
    }
}
