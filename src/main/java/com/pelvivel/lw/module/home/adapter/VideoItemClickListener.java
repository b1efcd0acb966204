/*
 * Opens the video detail screen when a feed item is tapped, if the adapter allows it. The media's
 * id, URL, title, counts, cover and duration go along as intent extras, together with the
 * adapter's label, page id and category. The video view is shared as the transition element named
 * video. If the current player is playing, VideoViewManager.setVideoInfo(true) is called and the
 * item's progress listener is detached before the screen starts.
 */
package com.pelvivel.lw.module.home.adapter;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelvivel.lw.ijkPlayer.player.VideoViewManager;
import com.pelvivel.lw.module.home.activity.VideoInfoActivity;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;

class VideoItemClickListener implements View.OnClickListener {
    final VideoRecyclerViewAdapter adapter;
    final HomeMedia media;
    final int position;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    VideoItemClickListener(VideoRecyclerViewAdapter adapter, HomeMedia media, int position, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // When isEnableGotoDetails is false the tap does nothing at all, not even the tracking
        // event.
        if (adapter.isEnableGotoDetails) {
            //上传 点击观看次数统计 click-35
            NiuBuriedManager.getInstance().trackClickEvent("click_35", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), "点击观看次数");
            Intent intent = new Intent(adapter.context, VideoInfoActivity.class);
            intent.putExtra("mediaId", media.getId());
            intent.putExtra("mediaUrl", media.getUrl());
            intent.putExtra("mediaTitle", media.getTitle());
            // This is the adapter position captured when the listener was created, not one looked
            // up at tap time.
            intent.putExtra("position", position);
            intent.putExtra("label", adapter.mLabel);
            intent.putExtra("page_id", adapter.mPage_id);
            intent.putExtra("categoryId", adapter.categoryId);
            intent.putExtra("commentNum", media.getCommentNums());
            intent.putExtra("watchNum", media.getWatchedTimes());
            intent.putExtra("praiseNum", media.getGiveThumbsNums());
            intent.putExtra("isPraised", media.isPraise());
            intent.putExtra("videoImage", media.getCoverImage());
            intent.putExtra("duration", media.getDuration());
            //判断是否正在播放
            if (VideoViewManager.instance().getCurrentVideoPlayer() != null && VideoViewManager.instance().getCurrentVideoPlayer().getMediaPlayer() != null && (VideoViewManager.instance().getCurrentVideoPlayer().getMediaPlayer().isPlaying())) {
                // This happens only while playing. A paused or stopped video keeps its progress
                // listener.
                VideoViewManager.instance().setVideoInfo(true);
                //取消进度条监听
                holder.controller.setOnProgressListener(null);
            }
            // The video view is the shared element, under the name video, so the transition starts
            // from the tapped player.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.context, holder.videoView, "video");
            ContextCompat.startActivity(adapter.context, intent, options.toBundle());
        }
    }
}
