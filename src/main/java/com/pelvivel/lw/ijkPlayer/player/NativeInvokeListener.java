/*
 * Answers every native invoke callback from IjkMediaPlayer with true, whatever the event code or
 * argument bundle.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.os.Bundle;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class NativeInvokeListener implements IjkMediaPlayer.OnNativeInvokeListener {
    final IjkPlayer player;

    NativeInvokeListener(IjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        return true;
    }
}
