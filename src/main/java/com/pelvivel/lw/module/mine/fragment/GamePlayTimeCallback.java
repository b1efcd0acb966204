/*
 * Receives the server reply to a play-time upload started by GamePlayTimeListener and only logs it
 * as JSON. Failure handling is left to the LwMainCallback base class.
 */
package com.pelvivel.lw.module.mine.fragment;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;

class GamePlayTimeCallback extends LwMainCallback {

    final GamePlayTimeListener gamePlayTimeListener;

    GamePlayTimeCallback(GamePlayTimeListener gamePlayTimeListener) {
        this.gamePlayTimeListener = gamePlayTimeListener;
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "gamePlayTimeCallback:" + JsonUtils.toJson(response));
    }
}
