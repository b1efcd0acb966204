/*
 * Wraps the adapter's refreshData call in a Runnable so the refresh can be posted or scheduled to
 * run later.
 */
package com.cmcm.cmgame.d;

/**
 * Refreshes the adapter's last-played marks.
 */
class GameClassifyRefreshTask implements Runnable {
    final GameClassifyAdapter adapter;

    GameClassifyRefreshTask(GameClassifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.refreshData();
    }
}
