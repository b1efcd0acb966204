/*
 * Row click callback; the adapter only sends action 0, and only from video rows.
 */
package com.pelvivel.lw.business.smallvideo.adapter.videolist;

/**
 * 小视频列表项点击；action 0 为打开播放
 */
public interface OnVideoItemClickListener {
    void onItemClick(VideoListViewHolder holder, int position, int action);
}
