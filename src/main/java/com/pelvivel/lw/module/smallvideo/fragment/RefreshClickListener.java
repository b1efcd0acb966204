/*
 * Turns a tap on the view it is attached to into a full reload of the small-video list, passing
 * true just as a pull-down refresh does.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import android.view.View;

import com.pelvivel.lw.business.smallvideo.SmallVideoManager;

class RefreshClickListener implements View.OnClickListener {
    final SmallVideoFragment fragment;

    RefreshClickListener(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onClick(View view) {
        SmallVideoManager.INSTANCE.requestVideoList(true);
    }
}
