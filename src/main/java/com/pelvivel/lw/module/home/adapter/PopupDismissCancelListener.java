/*
 * The popup-window counterpart of the dialog dismiss bridge: every dismissal calls the
 * OnAdPauseCancleListener's cancle(). A null listener makes it do nothing.
 */
package com.pelvivel.lw.module.home.adapter;

import android.widget.PopupWindow;

import com.pelvivel.lw.ijkPlayer.listener.OnAdPauseCancleListener;

class PopupDismissCancelListener implements PopupWindow.OnDismissListener {
    final VideoRecyclerViewAdapter adapter;
    final OnAdPauseCancleListener listener;

    PopupDismissCancelListener(VideoRecyclerViewAdapter adapter, OnAdPauseCancleListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.cancle();
        }
    }
}
