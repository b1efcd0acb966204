/*
 * When run, enables the given IjkVideoView's orientation event listener, which must already exist
 * at that point.
 */
package com.pelvivel.lw.ijkPlayer.player;

class OrientationEnableRunnable implements Runnable {

    final IjkVideoView ijkVideoView;
    OrientationEnableRunnable(IjkVideoView ijkVideoView) {
        this.ijkVideoView = ijkVideoView;
    }

    @Override
    public void run() {
        ijkVideoView.mOrientationEventListener.enable();
    }
}
