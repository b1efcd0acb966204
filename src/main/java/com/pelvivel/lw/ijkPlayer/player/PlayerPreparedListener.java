/*
 * Notifies the owning IjkPlayer's event listener once the ijk media player reports that it has
 * finished preparing.
 */
package com.pelvivel.lw.ijkPlayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

    final IjkPlayer player;

    PlayerPreparedListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.mPlayerEventListener.onPrepared();
    }
}
