/*
 * Forwards ijk player errors to the owning IjkPlayer's event listener, dropping the what and extra
 * codes.
 */
package com.pelvivel.lw.ijkPlayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerErrorListener implements IMediaPlayer.OnErrorListener {

    final IjkPlayer player;

    PlayerErrorListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        player.mPlayerEventListener.onError();
        // Returning true reports the error to the media player as handled.
        return true;
    }
}
