/*
 * Assigns the pager and back button fields of GameCenterActivity and gives the back button a click
 * listener. unbind clears those fields and the listener, so the finished activity is no longer
 * referenced.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import com.pelvivel.mitang.R;

/**
 * 绑定 GameCenterActivity 的视图与点击（按 ButterKnife 生成代码的方式）
 */
public class GameCenterActivity_ViewBinding {

    private GameCenterActivity target;
    private View backView;

    public GameCenterActivity_ViewBinding(GameCenterActivity target, View source) {
        this.target = target;
        target.viewPager = source.findViewById(R.id.game_pager);
        backView = source.findViewById(R.id.back_btn);
        target.backBtn = backView;
        backView.setOnClickListener(new GameCenterClickListener(this, target));
    }

    public void unbind() {
        // A second unbind returns here, since the first one sets target to null.
        if (target == null) {
            return;
        }
        target.viewPager = null;
        target.backBtn = null;
        backView.setOnClickListener(null);
        backView = null;
        target = null;
    }
}
