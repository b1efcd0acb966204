/*
 * Thin wrapper over one IjkMediaPlayer that the view drives directly. Each native callback is
 * routed through a listener object that holds this wrapper, and those objects reach the
 * PlayerEventListener given at construction. A wrapper serves one play session, and the view drops
 * it after release.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.pelvivel.lw.ijkPlayer.listener.PlayerEventListener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 对 IjkMediaPlayer 的封装，播放器事件转给 PlayerEventListener
 */
public class IjkPlayer {

    private final IjkMediaPlayer mMediaPlayer = new IjkMediaPlayer();
    final PlayerEventListener mPlayerEventListener;
    /**
     * Starts at 0; here it is only read, by getBufferedPercentage, which the controller uses for
     * secondary progress.
     */
    int mBufferedPercent;

    IjkPlayer(PlayerEventListener listener) {
        mPlayerEventListener = listener;
        // The six callbacks are registered in the constructor, before setDataSource or
        // prepareAsync can be called.
        mMediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        mMediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        mMediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mMediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        mMediaPlayer.setOnNativeInvokeListener(new NativeInvokeListener(this));
    }

    void setDataSource(String url) {
        mMediaPlayer.setDataSource(url);
    }

    void prepareAsync() {
        mMediaPlayer.prepareAsync();
    }

    void start() {
        mMediaPlayer.start();
    }

    void pause() {
        mMediaPlayer.pause();
    }

    void seekTo(long position) {
        mMediaPlayer.seekTo(position);
    }

    void release() {
        mMediaPlayer.release();
    }

    void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    public int getBufferedPercentage() {
        return mBufferedPercent;
    }
}
