/*
 * Handles progress callbacks from one feed item's video controller. Seeks are tracked as
 * fast-forward or rewind events. Each current-time tick advances the adapter's playTime counter,
 * which is shared across items, and that counter decides when the banner ad under the video is
 * loaded.
 */
package com.pelvivel.lw.module.home.adapter;

import android.view.View;

import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;

class VideoProgressListener implements StandardVideoController.onProgressListener {
    final VideoRecyclerViewAdapter adapter;
    final int position;
    final HomeMedia media;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    VideoProgressListener(VideoRecyclerViewAdapter adapter, int position, HomeMedia media, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onSeekProgress(String oldProgress, String newProgress, String orOrigin, boolean isForward) {
        // The position was captured at bind time. Seeks are not tracked when it lies outside the
        // current data list.
        if (position >= 0 && position < adapter.data.size()) {
            if (isForward) {
                //上传快进统计 play-4
                NiuBuriedManager.getInstance().trackPlayEvent("play_4", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, media.getDuration(), orOrigin, oldProgress, newProgress, "", media.getDuration() + "", media.getTitle(), media.getUrl(), media.getScore(), "快进", adapter.categoryId + "", "0");
            } else {
                //上传快退统计 play-5
                NiuBuriedManager.getInstance().trackPlayEvent("play_5", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, media.getDuration(), orOrigin, oldProgress, newProgress, "", media.getDuration() + "", media.getTitle(), media.getUrl(), media.getScore(), "快退", adapter.categoryId + "", "0");
            }
        }
    }

    @Override
    public void playCurrentTime(long currentTime) { //回调当前播放进行 做聚合广告显示
        int playProcess = 0;
        // This is the percent played, truncated by integer division: a current time of 30 out of a
        // duration of 120 gives 25. A zero duration leaves it at 0.
        if (holder.videoView.getDuration() > 0) {
            playProcess = (int) (currentTime * 100 / holder.videoView.getDuration());
        }
        //开始计时广播广告
        if (currentTime > 0) {
            // isShowBelowAd is a string compared with "true", so any other value turns off the
            // counting and the ad loading.
            if (adapter.isShowBelowAd.equals("true")) {
                // A worked case, with playTimeShowAd at 5: ticks raise playTime from 0 to 5
                // through the else branch. The first later tick whose percent reaches
                // adapter.playProcess raises it to 6 and loads the banner. After that neither
                // branch matches, so this method loads the ad at most once until playTime is
                // reset.
                if (adapter.playTime == adapter.playTimeShowAd && playProcess > 0 && playProcess >= adapter.playProcess) {
                    adapter.playTime += 1;
                    // The banner loads only while its container is hidden, so a banner already
                    // showing is not reloaded.
                    if (holder.adContainer.getVisibility() == View.GONE) {
                        // These views are stored on the adapter so that a later message 1002 can
                        // reload the banner into the same views.
                        adapter.videoAdContent = holder.adContainer;
                        adapter.videoAdImg = holder.adImage;
                        adapter.videoAdText = holder.adText;
                        adapter.loadBannerAd(holder.adContainer, holder.adImage, holder.adText);
                    }
                } else if (adapter.playTime < adapter.playTimeShowAd) {
                    adapter.playTime += 1;
                }
            }
        } else {
            // A time of zero or less resets the counter, so the countdown to the banner starts
            // over.
            adapter.playTime = 0;
        }
    }
}
