/*
 * Turns device orientation angles into portrait, landscape or reverse-landscape calls on a
 * BaseIjkVideoView. The Activity is found from the video controller's context. Events arriving
 * within 300 ms of the last handled one are dropped.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.pelvivel.lw.ijkPlayer.util.PlayerUtils;

/**
 * 设备方向监听
 */
class VideoOrientationListener extends OrientationEventListener {

    /**
     * Time of the last event that got past the null checks, whether or not it matched an angle
     * range; it starts at zero, so the first event is never throttled.
     */
    private long lastChangeTime;
    final BaseIjkVideoView videoView;

    VideoOrientationListener(BaseIjkVideoView videoView, Context context) {
        super(context);
        this.videoView = videoView;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long time = System.currentTimeMillis();
        // Example: an event at 1000 ms, after one handled at 800 ms, is skipped.
        if (time - lastChangeTime < 300) {
            return;
        }
        if (videoView.mVideoController == null) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(videoView.mVideoController.getContext());
        if (activity == null) {
            return;
        }
        // Angles 0 to 69, 91 to 259 and 281 to 339 match no range and change nothing. The same
        // holds for -1, which OrientationEventListener reports when the device lies flat.
        if (orientation >= 340) { //屏幕顶部朝上
            videoView.onOrientationPortrait(activity);
        } else if (orientation >= 260 && orientation <= 280) {  //屏幕左边朝上
            videoView.onOrientationLandscape(activity);
        } else if (orientation >= 70 && orientation <= 90) { //屏幕右边朝上
            videoView.onOrientationReverseLandscape(activity);
        }
        lastChangeTime = time;
    }

}
