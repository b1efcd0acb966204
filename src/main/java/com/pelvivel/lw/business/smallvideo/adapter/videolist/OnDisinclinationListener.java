/*
 * Callback for a row's dislike button, receiving the row's data object and adapter position.
 */
package com.pelvivel.lw.business.smallvideo.adapter.videolist;

/**
 * 小视频列表项"不感兴趣"
 */
public interface OnDisinclinationListener {
    void onDisinclination(Object item, int position);
}
