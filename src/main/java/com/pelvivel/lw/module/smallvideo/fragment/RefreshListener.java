/*
 * Connects XRefreshView pull gestures to SmallVideoManager. Pulling down asks for the list with
 * true, loading more at the bottom asks with false, and header movement is left to the base class.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.util.LogUtils;

class RefreshListener extends XRefreshView.SimpleXRefreshListener {
    final SmallVideoFragment fragment;

    RefreshListener(SmallVideoFragment smallVideoFragment) {
        this.fragment = smallVideoFragment;
    }

    @Override
    public void onHeaderMove(double movePercent, int offsetY) {
        // Only calls through, so removing this override keeps the same behaviour.
        super.onHeaderMove(movePercent, offsetY);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        LogUtils.debug(SmallVideoFragment.TAG, "small isSilence:" + isSilence);
        SmallVideoManager.INSTANCE.requestVideoList(false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        LogUtils.debug(SmallVideoFragment.TAG, "small isPullDown:" + isPullDown);
        SmallVideoManager.INSTANCE.requestVideoList(true);
    }
}
