/*
 * Callback contract reporting playback actions: start, pause, finish, entering or leaving
 * fullscreen, and seeking.
 */
package com.pelvivel.lw.ijkPlayer.listener;

/**
 * 播放操作回调
 */
public interface OnPlayOperationListener {
        void startPlay();

        void pausePlay();

        void finishPlay();

        void openFullScreen();

        void exitFullScreen();

        void dragSeek(int second);
    }
