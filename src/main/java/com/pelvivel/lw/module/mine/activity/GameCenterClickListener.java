/*
 * Forwards clicks from the view binding to GameCenterActivity.onViewClick. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameCenterClickListener extends DebouncingOnClickListener {
    /**
     * The binding is held only as a reference; doClick uses the activity alone.
     */
    final GameCenterActivity_ViewBinding binding;
    final GameCenterActivity activity;

    GameCenterClickListener(GameCenterActivity_ViewBinding binding, GameCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }
}
