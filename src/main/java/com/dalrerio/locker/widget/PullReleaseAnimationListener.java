/*
 * Finishes a TouchPullDownView release animation: clears its animating flag so touches resume,
 * then reports unlock or cancellation to the listener, if set.
 */
package com.dalrerio.locker.widget;

import android.animation.Animator;

import app.locker.core.util.DisplayUtils;

class PullReleaseAnimationListener extends SimpleAnimatorListener {
    final TouchPullDownView view;
    final float pullDistance;

    PullReleaseAnimationListener(TouchPullDownView view, float distance) {
        this.view = view;
        this.pullDistance = distance;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.animating = false;
        if (view.listener != null) {
            // pullDistance is the pull clamped to maxPull; it must exceed the dp2px value of 20 to
            // unlock.
            if (pullDistance > DisplayUtils.dp2px(view.getContext(), 20.0f)) {
                view.listener.onUnlocked();
            } else {
                view.listener.onPullCancelled();
            }
        }
    }
}
