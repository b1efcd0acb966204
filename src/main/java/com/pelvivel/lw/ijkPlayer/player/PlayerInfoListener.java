/*
 * Passes each info event's what and extra codes from the ijk player unchanged to the owning
 * IjkPlayer's event listener.
 */
package com.pelvivel.lw.ijkPlayer.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    final IjkPlayer player;

    PlayerInfoListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        player.mPlayerEventListener.onInfo(what, extra);
        // The info event is always reported back as handled.
        return true;
    }
}
