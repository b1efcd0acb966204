/*
 * Single-method callback, passed into showAdMore, that the receiver invokes through cancle.
 */
package com.pelvivel.lw.ijkPlayer.listener;

/**
 * 取消广告暂停
 */
public interface OnAdPauseCancleListener {
        void cancle();
    }
