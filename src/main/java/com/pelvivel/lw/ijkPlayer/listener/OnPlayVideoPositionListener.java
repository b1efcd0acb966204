package com.pelvivel.lw.ijkPlayer.listener;

/**
 * 视频播放进度回调
 */
public interface OnPlayVideoPositionListener {
    }
