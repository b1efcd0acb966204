/*
 * Draws a row of circles whose size and opacity follow one cosine wave, with each circle shifted
 * by an equal part of the cycle. A 900 ms linear animator that repeats forever runs from attach to
 * detach, and its update listener is given this view. onDraw paints each circle from its current
 * scale and alpha.
 */
package com.andview.refreshview.headerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading indicator: a row of circles that swell and fade in turn while the view is attached.
 */
public class RefreshView extends View {

    private static final int CIRCLE_COUNT = 3;

    /**
     * Circle fields start at zero, so until the first update each circle is drawn with radius and
     * alpha 0.
     */
    final List<Circle> mCircles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xF8, 0x97, 0x44));
        for (int i = 0; i < CIRCLE_COUNT; i++) {
            mCircles.add(new Circle());
        }
    }

    static class Circle {
        float scale;
        int alpha;
    }

    /**
     * Each circle runs the same swell a third of a cycle behind the one before it.
     */
    void updateCircle(Circle circle, int index, float fraction) {
        // With three circles the offsets are 0, 1/3 and 2/3; at fraction 0, circle 1 has phase
        // 1/3, cos is -0.5 and wave is 0.75, giving scale 0.85 and alpha 211.
        float phase = (fraction + (float) index / mCircles.size()) % 1f;
        // wave rises from 0 to 1 and falls back within one cycle, so scale spans 0.4 to 1.0 and
        // alpha spans 80 to 255.
        float wave = (float) (0.5 - 0.5 * Math.cos(phase * 2 * Math.PI));
        circle.scale = 0.4f + 0.6f * wave;
        circle.alpha = (int) (80 + 175 * wave);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CircleUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling and clearing the animator on detach stops the endless animation; a later
        // attach builds a fresh one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each circle gets an equal cell of the width; width 300 and height 60 give cells of 100
        // and a full radius of 30, centred at x 50, 150 and 250.
        float cell = (float) getWidth() / mCircles.size();
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < mCircles.size(); i++) {
            Circle circle = mCircles.get(i);
            paint.setAlpha(circle.alpha);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, maxRadius * circle.scale, paint);
        }
    }
}
