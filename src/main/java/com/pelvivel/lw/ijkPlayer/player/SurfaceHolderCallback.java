/*
 * Attaches the IjkVideoView's media player to the SurfaceView's holder whenever that surface
 * changes; surface creation and destruction do nothing.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.view.SurfaceHolder;

class SurfaceHolderCallback implements SurfaceHolder.Callback {
    final IjkVideoView ijkVideoView;
    SurfaceHolderCallback(IjkVideoView ijkVideoView) {
        this.ijkVideoView = ijkVideoView;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A change that arrives before the media player exists is dropped, so the display is
        // attached only on a later change.
        if (ijkVideoView.mMediaPlayer != null) {
            ijkVideoView.mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
