/*
 * Bridges a dialog's dismissal to an OnAdPauseCancleListener, so cancle() runs however the dialog
 * is dismissed. A null listener makes dismissal do nothing here.
 */
package com.pelvivel.lw.module.home.adapter;

import android.content.DialogInterface;

import com.pelvivel.lw.ijkPlayer.listener.OnAdPauseCancleListener;

class DialogDismissCancelListener implements DialogInterface.OnDismissListener {
    final VideoRecyclerViewAdapter adapter;
    final OnAdPauseCancleListener listener;

    DialogDismissCancelListener(VideoRecyclerViewAdapter adapter, OnAdPauseCancleListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.cancle();
        }
    }
}
