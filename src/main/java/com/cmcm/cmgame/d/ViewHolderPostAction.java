package com.cmcm.cmgame.d;

/**
 * Posted after a game cell is bound: reports it as shown once it is on screen.
 */
class ViewHolderPostAction implements Runnable {
    final GameClassifyAdapter.GameViewHolder holder;

    ViewHolderPostAction(GameClassifyAdapter.GameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Runs after the bind, so gameInfo is read at run time, whatever the holder shows by then.
        holder.reportShown();
    }
}
