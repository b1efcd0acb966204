/*
 * Forwards the ijk player's playback-completion callback to the owning IjkPlayer's
 * mPlayerEventListener, which must be set before playback ends.
 */
package com.pelvivel.lw.ijkPlayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
    final IjkPlayer player;

    PlayerCompletionListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        player.mPlayerEventListener.onCompletion();
    }
}
