/*
 * Stores each buffering percentage the ijk player reports into the owning IjkPlayer's
 * mBufferedPercent, overwriting the previous value.
 */
package com.pelvivel.lw.ijkPlayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final IjkPlayer player;

    BufferingUpdateListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        player.mBufferedPercent = percent;
    }
}
