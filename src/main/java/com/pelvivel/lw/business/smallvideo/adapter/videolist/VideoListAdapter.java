/*
 * Binds each entry of the shared small-video list into one row layout, filling it differently for
 * video covers and for feed ads. The list is read from SmallVideoManager on every count and every
 * bind, so changes there show up once the adapter is notified. Row taps and dislike taps go to the
 * listeners set on the adapter. Either listener may be unset, and then the tap is ignored.
 */
package com.pelvivel.lw.business.smallvideo.adapter.videolist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoListData;
import com.pelvivel.lw.module.smallvideo.model.VideoOrAdData;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.List;

/**
 * 小视频列表：数据为 SmallVideoManager 的列表，视频与广告共用一种行
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListViewHolder> {

    private OnVideoItemClickListener onVideoItemClickListener;
    private OnDisinclinationListener onDisinclinationListener;

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        onVideoItemClickListener = listener;
    }

    public void setOnDisinclinationListener(OnDisinclinationListener listener) {
        onDisinclinationListener = listener;
    }

    /**
     * The list is not copied, so the count and each bind reflect the manager's list as it is at
     * that moment.
     */
    private static List<VideoOrAdData> items() {
        return SmallVideoManager.INSTANCE.getVideoList();
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoListViewHolder holder, final int position) {
        // The item and position captured here are those at bind time, and they are what the click
        // listeners later report.
        final Object item = items().get(position).getData();
        if (item instanceof SmallVideoListData.VideoCoverInfo) {
            SmallVideoListData.VideoCoverInfo video = (SmallVideoListData.VideoCoverInfo) item;
            holder.title.setText(video.getTitle());
            holder.watched.setText(video.getWatchedTimes() + "次播放");
            ImageLoadUtils.loadWithPlaceholder(holder.itemView.getContext(), video.getCoverImage(), holder.cover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoItemClickListener != null) {
                        // Action 0 asks the host to open playback for this row.
                        onVideoItemClickListener.onItemClick(holder, position, 0);
                    }
                }
            });
        } else if (item instanceof TTFeedAd) {
            TTFeedAd ad = (TTFeedAd) item;
            holder.title.setText(ad.getTitle());
            holder.watched.setText("广告");
            // Clears any click listener left over from a recycled video row, so tapping the body
            // of an ad row does nothing here.
            holder.itemView.setOnClickListener(null);
            // The cover is loaded from the first ad image, and only when the ad has at least one
            // image.
            if (!ad.getImageList().isEmpty()) {
                ImageLoadUtils.loadWithPlaceholder(holder.itemView.getContext(), ad.getImageList().get(0).getImageUrl(), holder.cover);
            }
        }
        // The dislike button is wired for every row kind and reports the raw data object, whether
        // video or ad.
        holder.disinclination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDisinclinationListener != null) {
                    onDisinclinationListener.onDisinclination(item, position);
                }
            }
        });
    }
}
