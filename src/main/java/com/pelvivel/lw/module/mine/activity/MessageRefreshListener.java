/*
 * Reloads the messages on a pull-down refresh by calling getMessageData. Load more only runs the
 * base behaviour and fetches nothing extra.
 */
package com.pelvivel.lw.module.mine.activity;

import com.andview.refreshview.XRefreshView;

class MessageRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        super.onLoadMore(isSilence);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        this.activity.getMessageData();
    }
}
