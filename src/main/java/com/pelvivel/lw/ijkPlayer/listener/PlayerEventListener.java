/*
 * Callback contract for player events: video size changes, preparation, completion, errors and
 * info codes.
 */
package com.pelvivel.lw.ijkPlayer.listener;

/**
 * 播放器事件回调
 */
public interface PlayerEventListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight);

        void onPrepared();

        void onCompletion();

        void onError();

        void onInfo(int what, int extra);
    }
