package com.cmcm.cmgame.d;

import android.view.View;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * A tap on a game cell: reports the click and opens the game.
 */
class GameItemClickListener implements View.OnClickListener {
    final GameClassifyAdapter.GameViewHolder holder;
    final GameInfo gameInfo;

    GameItemClickListener(GameClassifyAdapter.GameViewHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        // The click is reported before the game opens, so it is logged even if starting the
        // activity throws.
        holder.reportItemClick();
        CmGameSdk.startGame(view.getContext(), gameInfo);
    }
}
