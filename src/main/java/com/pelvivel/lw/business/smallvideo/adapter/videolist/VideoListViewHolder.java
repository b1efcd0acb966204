/*
 * Looks up the four row views once per holder so the adapter can fill them on each bind.
 */
package com.pelvivel.lw.business.smallvideo.adapter.videolist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.mitang.R;

/**
 * 小视频列表的一行：封面、标题、播放数与"不感兴趣"
 */
public class VideoListViewHolder extends RecyclerView.ViewHolder {
    final ImageView cover;
    final TextView title;
    final TextView watched;
    final View disinclination;

    /**
     * Package-private, so holders are created only within this package; the ids must exist in the
     * row layout that the adapter inflates.
     */
    VideoListViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.small_cover);
        title = itemView.findViewById(R.id.small_title);
        watched = itemView.findViewById(R.id.small_watched);
        disinclination = itemView.findViewById(R.id.small_dislike);
    }
}
