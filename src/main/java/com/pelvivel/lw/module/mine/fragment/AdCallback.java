/*
 * Receives ad activity and reward events from DefaultAdCallBack. The two show events defer to the
 * base implementation, and the two close events are overridden to do nothing.
 */
package com.pelvivel.lw.module.mine.fragment;

import com.tuia.ad.DefaultAdCallBack;

class AdCallback extends DefaultAdCallBack {

    final MineFragment fragment;

    AdCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityShow() {
        super.onActivityShow();
    }

    @Override
    public void onActivityClose() {
    }

    @Override
    public void onRewardShow() {
        super.onRewardShow();
    }

    @Override
    public void onRewardClose() {
    }
}
