/*
 * Clears the animating flag of a TouchPullDownView when its tap bounce ends, so it takes touches
 * again, and tells its listener, if set.
 */
package com.dalrerio.locker.widget;

import android.animation.Animator;

class PullDownAnimationListener extends SimpleAnimatorListener {
    final TouchPullDownView pullDown;

    PullDownAnimationListener(TouchPullDownView view) {
        pullDown = view;

    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pullDown.animating = false;
        if (pullDown.listener != null) {
            pullDown.listener.onBounceFinished();
        }
    }
}
