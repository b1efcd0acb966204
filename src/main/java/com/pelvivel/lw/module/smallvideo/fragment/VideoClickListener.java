/*
 * Handles taps on rows of the video list. Every tap records the row as the manager's current
 * position, and an action of 0 also opens SmallVideoActivity with the current video id under the
 * "videoId" extra.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import android.content.Intent;

import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.business.smallvideo.adapter.videolist.OnVideoItemClickListener;
import com.pelvivel.lw.business.smallvideo.adapter.videolist.VideoListViewHolder;
import com.pelvivel.lw.module.smallvideo.activity.SmallVideoActivity;

class VideoClickListener implements OnVideoItemClickListener {
    final SmallVideoFragment fragment;

    VideoClickListener(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onItemClick(VideoListViewHolder videoListViewHolder, int position, int action) {
        // Set before the action check, so the position updates even for actions that open nothing,
        // and the id read below is fetched after it.
        SmallVideoManager.INSTANCE.setCurrentPosition(position);
        if (action == 0) {
            Intent intent = new Intent(this.fragment.getContext(), SmallVideoActivity.class);
            intent.putExtra("videoId", SmallVideoManager.INSTANCE.getCurrentVideoId());
            this.fragment.getContext().startActivity(intent);
        }
    }
}
