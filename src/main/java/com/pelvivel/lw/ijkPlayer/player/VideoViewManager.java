/*
 * Process-wide singleton that remembers the view currently playing and releases the previous one
 * when another starts.
 */
package com.pelvivel.lw.ijkPlayer.player;

/**
 * 同一时间只播放一个视频：新的播放开始时释放上一个
 */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private BaseIjkVideoView currentVideoPlayer;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public BaseIjkVideoView getCurrentVideoPlayer() {
        return currentVideoPlayer;
    }

    void setCurrentVideoPlayer(BaseIjkVideoView player) {
        // Passing the same view again does not release it.
        if (currentVideoPlayer != null && currentVideoPlayer != player) {
            currentVideoPlayer.release();
        }
        currentVideoPlayer = player;
    }

    /**
     * 列表中正在播放的视频转到详情页继续播放：列表里的暂停并保存进度，详情页从该进度接着播
     */
    public void setVideoInfo(boolean toDetail) {
        // With false, or with no current view, nothing happens; pause saves progress only if the
        // view was playing.
        if (toDetail && currentVideoPlayer != null) {
            currentVideoPlayer.pause();
        }
    }
}
