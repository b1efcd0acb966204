/*
 * Reacts to state changes of one feed item's video player. Play-state changes send tracking events
 * for click-to-play, pause, resume, replay and completion. Completion also asks the adapter to
 * update the video's score. Player-state changes track entering and leaving full screen. The
 * adapter's currentState field, shared by all items, remembers whether full screen was entered.
 */
package com.pelvivel.lw.module.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.util.TimeUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ViewDelayHelper;
import com.pelvivel.lw.ijkPlayer.listener.OnVideoViewStateChangeListener;
import com.pelvivel.lw.ijkPlayer.player.BaseIjkVideoView;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.niuData.NiuBuriedManager;

class VideoPlayStateListener implements OnVideoViewStateChangeListener {
    final VideoRecyclerViewAdapter adapter;
    final HomeMedia media;
    final VideoRecyclerViewAdapter.VideoViewHolder holder;

    VideoPlayStateListener(VideoRecyclerViewAdapter adapter, HomeMedia media, VideoRecyclerViewAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // At idle and at completion, a visible banner is hidden after a delay and any
            // queued banner load is cancelled so it cannot pop up again.
            case BaseIjkVideoView.STATE_IDLE:
                if (holder.adContainer.getVisibility()==View.VISIBLE) {
                    adapter.mHandler.removeMessages(1002);
                    ViewDelayHelper.create(adapter.context,holder.adContainer,60).start();
                }
                break;
            case BaseIjkVideoView.STATE_PLAYING: //视频正在播放
                // clearTotalTime runs on every entry into the playing state, including after a
                // pause, as well as logging.
                holder.videoView.clearTotalTime();
                LogUtils.log(adapter.TAG, "video_playing---->");
                break;
            case BaseIjkVideoView.STATE_PLAYBACK_COMPLETED://视频播放结束
                //上传播放完成统计 play-6
                NiuBuriedManager.getInstance().trackPlayEvent("play_6", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, media.getDuration(), "", "", "", "", media.getDuration() + "", holder.videoView.getTitle(), holder.videoView.getmCurrentUrl(), media.getScore(), "正常关闭", adapter.categoryId + "", "0");
                // updateVideoId holds the last id scored, so only consecutive completions of the
                // same video are collapsed. Finishing A twice updates once, while finishing A,
                // then B, then A updates three times.
                if (media!=null&&!TextUtils.equals(adapter.updateVideoId ,media.getId())){
                    adapter.updateVideoScore(media.getId());
                    adapter.updateVideoId=media.getId();
                }
                if (holder.adContainer.getVisibility()==View.VISIBLE) {
                    adapter.mHandler.removeMessages(1002);
                    ViewDelayHelper.create(adapter.context,holder.adContainer,60).start();
                }
                break;
            // Pause and resume report the current position, formatted by TimeUtils, in the
            // progress slot. Replay and click-to-play leave that slot empty, and click-to-play
            // sends the view's oncePlayId in a later slot instead.
            case BaseIjkVideoView.STATE_PAUSED:
                //上传暂停播放统计 play-2
                NiuBuriedManager.getInstance().trackPlayEvent("play_2", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, TimeUtils.formatTime(holder.videoView.getCurrentPosition()), "", "", "", "", media.getDuration() + "", holder.videoView.getTitle(), holder.videoView.getmCurrentUrl(), media.getScore(), "暂停播放", adapter.categoryId + "", "0");
                break;
            case BaseIjkVideoView.STATE_REPLAY:
                //上传重播统计 play-13
                NiuBuriedManager.getInstance().trackPlayEvent("play_13", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, "", "", "", "", "", media.getDuration() + "", holder.videoView.getTitle(), holder.videoView.getmCurrentUrl(), media.getScore(), "重播", adapter.categoryId + "", "0");
                break;
            case BaseIjkVideoView.STATE_CLICK_PLAY:
                //上传点击播放统计 play-1
                NiuBuriedManager.getInstance().trackPlayEvent("play_1", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, "", "", "", "", holder.videoView.oncePlayId, media.getDuration() + "", holder.videoView.getTitle(), holder.videoView.getmCurrentUrl(), media.getScore(), "点击播放", adapter.categoryId + "", "0");
                break;
            case BaseIjkVideoView.STATE_RESUME:
                //上传取消暂停播放统计 play-3
                NiuBuriedManager.getInstance().trackPlayEvent("play_3", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, TimeUtils.formatTime(holder.videoView.getCurrentPosition()), "", "", "", "", media.getDuration() + "", holder.videoView.getTitle(), holder.videoView.getmCurrentUrl(), media.getScore(), "取消暂停", adapter.categoryId + "", "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case BaseIjkVideoView.PLAYER_NORMAL: //普通状态
                // play_9 is sent only if full screen was recorded earlier, so a normal-state
                // callback with no prior full screen sends nothing.
                if (adapter.currentState == BaseIjkVideoView.PLAYER_FULL_SCREEN) {
                    NiuBuriedManager.getInstance().trackPlayEvent("play_9", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, "", "", "", "", "", media.getDuration() + "", media.getTitle(), media.getUrl(), media.getScore(), "返回小屏", adapter.categoryId + "", "0");
                }
                // Any value other than PLAYER_FULL_SCREEN keeps the check above from firing again
                // until full screen is entered once more.
                adapter.currentState = -1;
                break;
            case BaseIjkVideoView.PLAYER_FULL_SCREEN: //全屏状态
                // The state is recorded before tracking. Entering full screen sends two events,
                // play_12 and play_8, using the media's own title and URL rather than the video
                // view's.
                adapter.currentState = BaseIjkVideoView.PLAYER_FULL_SCREEN;
                NiuBuriedManager.getInstance().trackPlayEvent("play_12", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, "", "", "", "", "", media.getDuration() + "", media.getTitle(), media.getUrl(), media.getScore(), "旋转屏幕", adapter.categoryId + "", "0");
                NiuBuriedManager.getInstance().trackPlayEvent("play_8", "homepage_" + adapter.mPage_id, adapter.mLabel, media.getId(), adapter.mLabel, "", "", "", "", "", media.getDuration() + "", media.getTitle(), media.getUrl(), media.getScore(), "全屏", adapter.categoryId + "", "0");
                break;
            default:
                break;
        }
    }
}
