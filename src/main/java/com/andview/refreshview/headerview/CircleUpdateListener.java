/*
 * Drives a RefreshView's circle animation: on each animator frame it updates every circle from the
 * animated fraction and its list position.
 */
package com.andview.refreshview.headerview;

import android.animation.ValueAnimator;

class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RefreshView refreshView;

    CircleUpdateListener(RefreshView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (RefreshView.Circle circle : this.refreshView.mCircles) {
            refreshView.updateCircle(circle, refreshView.mCircles.indexOf(circle), animation.getAnimatedFraction());
        }
        // postInvalidate lets the redraw be requested from any thread.
        this.refreshView.postInvalidate();
    }
}
