/*
 * Centered layer of expanding circles: at construction it adds rippleAmount invisible circle views
 * of one fixed size and builds a single AnimatorSet that scales each from 1 to scale while its
 * alpha runs 0.1, 1, 0.4, 0.1, repeating forever. The circles start one delay apart, so they pulse
 * as a staggered wave. startRippling shows the circles and starts the set, stopRippling ends it,
 * and the animating flag guards both against repeated calls. Every circle draws with the one
 * shared Paint and strokeWidth.
 */
package com.dalrerio.locker.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import app.locker.core.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    private int duration, rippleAmount, delay, type;
    private float scale, radius, strokeWidth;
    private ArrayList<RippleCircle> ripples;

    private Paint paint;
    private int rippleColor;
    private ArrayList<Animator> animators;
    private AnimatorSet animatorSet;
    private LayoutParams layoutParams;
    /**
     * Set only by startRippling and stopRippling; isRippling reports this flag rather than asking
     * the AnimatorSet.
     */
    private boolean animating = false;

    public RippleBackground(Context context) {
        super(context);
        this.ripples = new ArrayList<>();
        initAttributes(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ripples = new ArrayList<>();
        initAttributes(context, attrs);

    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ripples = new ArrayList<>();
        initAttributes(context, attrs);
    }

    public void stopRippling() {
        if (isRippling()) {
            animatorSet.end();
            animating = false;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // In the layout editor preview nothing is built: no circles, paint or animators.
        if(isInEditMode()) return;

        // Only the Context-only constructor passes no attrs; the defaults below then apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(
                R.color.common_white));
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth,
                getResources().getDimension(R.dimen.rippleStrokeWidth));
        radius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius,
                getResources().getDimension(R.dimen.rippleRadius));
        duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f);
        type = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0);
        typedArray.recycle();

        // 波纹间的延迟
        delay = duration / rippleAmount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 fills the circles and zeroes strokeWidth so it adds nothing to the view size or
        // the drawn radius; any other type draws rings of strokeWidth.
        if (type == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setColor(rippleColor);

        // Each circle view is a square of 2 × (radius + strokeWidth), e.g. radius 60 and stroke 4
        // give 128 px, centered in this layout.
        layoutParams = new LayoutParams((int) (2 * (radius + strokeWidth)),
                (int) (2 * (radius + strokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animators = new ArrayList<>();

        for (int i = 0; i < rippleAmount; i++) {
            RippleCircle rippleCircle = new RippleCircle(getContext());
            addView(rippleCircle, layoutParams);
            ripples.add(rippleCircle);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleX", 1.0f,
                    scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);

            // Circle i waits i × delay before its first run; later repeats restart at once, so the
            // spacing holds.
            scaleXAnimator.setStartDelay(i * delay);
            scaleXAnimator.setDuration(duration);

            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleY", 1.0f,
                    scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);

            scaleYAnimator.setStartDelay(i * delay);
            scaleYAnimator.setDuration(duration);

            animators.add(scaleYAnimator);

            // Fades in to full opacity and back out over each cycle while the circle grows.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 0.1f,
                    1.0f, 0.4f, 0.1f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);

            alphaAnimator.setStartDelay(i * delay);
            alphaAnimator.setDuration(duration);

            animators.add(alphaAnimator);
        }

        animatorSet.playTogether(animators);

    }

    public void startRippling() {
        if (!isRippling()) {
            for (RippleCircle rippleCircle : ripples) {
                // Circles are created INVISIBLE, so nothing shows until the first start.
                rippleCircle.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animating = true;
        }
    }

    public boolean isRippling() {
        return animating;
    }

    /**
     * Circle view that draws with the enclosing layout's paint and strokeWidth.
     */
    private class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);

            this.setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the smaller side minus strokeWidth; for the 128 px example this is 64 - 4 = 60,
            // the configured radius, which keeps the ring inside the view's bounds.
            int radius = Math.min(getWidth(), getHeight()) / 2;

            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius -
                    strokeWidth, paint);

        }
    }
}
