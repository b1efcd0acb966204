/*
 * Receives the length of each game session from the game SDK and logs the game id and time. It
 * then uploads both through BusinessRequest.gameTimeUpload, with a new GamePlayTimeCallback taking
 * the server reply.
 */
package com.pelvivel.lw.module.mine.fragment;

import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.business.BusinessRequest;

class GamePlayTimeListener implements IGamePlayTimeCallback {

    final MineFragment fragment;

    GamePlayTimeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override//单次游玩时长
    public void gamePlayTimeCallback(String gameId, int playTime) {
        LogUtils.i(MineFragment.TAG, "gameId:" + gameId + " playTime:" + playTime);
        BusinessRequest.gameTimeUpload(gameId, playTime, new GamePlayTimeCallback(this));
    }
}
