/*
 * Reports player state and play state changes, each as an int code.
 */
package com.pelvivel.lw.ijkPlayer.listener;

/**
 * 回传播放状态
 */
public interface OnVideoViewStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
