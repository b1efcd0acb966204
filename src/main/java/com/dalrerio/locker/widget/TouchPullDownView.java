/*
 * Pull-down lock: a gesture that starts on the lockLine image and moves past slop drags the image
 * by the vertical offset and reports progress as offset / maxPull. On release the image springs
 * back with an overshoot animation whose PullReleaseAnimationListener picks unlock or cancel from
 * the clamped pull, while a touch that ends without dragging plays a fixed bounce instead. While
 * either animation runs, animating makes the view swallow every touch; the two listener classes
 * clear it and reach the listener field directly.
 */
package com.dalrerio.locker.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.locker.core.R;
import app.locker.core.util.DisplayUtils;

public class TouchPullDownView extends FrameLayout {

    private final static int TOUCH_STATE_NORMAL = 0;
    private final static int TOUCH_STATE_DRAGING = 1;

    private int state = TOUCH_STATE_NORMAL;

    /**
     * Pixels a move must exceed on either axis before a press becomes a drag.
     */
    private int slop = 10;

    private float dragOffset = 0.0f;
    /**
     * 240 passed through dp2px in initViews; caps both the image translation and the pull that
     * decides unlock.
     */
    private float maxPull = 0.0f;

    private float downX, downY;
    boolean animating;
    private boolean dragging;

    private ImageView lockLine;

    PullDownListener listener;

    public TouchPullDownView(Context context) {
        super(context);
        initViews();
    }

    public TouchPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TouchPullDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_MOVE: {
                // Moves of a gesture that began outside lockLine are ignored; once dragging, the
                // finger may leave the image.
                if (!dragging && !isInsideLock(downX, downY)) {
                    break;
                }
                int dx = (int) (x - downX);
                int dy = (int) (y - downY);

                // With slop 10, a move 5 px from the press stays a press and 15 px starts the
                // drag.
                boolean move = Math.abs(dx) > slop || Math.abs(dy) > slop ? true : false;

                if (state == TOUCH_STATE_NORMAL) {
                    if (move) {
                        state = TOUCH_STATE_DRAGING;
                        dragging = true;
                    }
                }

                if (state == TOUCH_STATE_DRAGING) {
                    // Only the vertical offset counts; an upward drag gives a negative offset and
                    // moves the image up. Past maxPull the image stops at its last position but
                    // progress keeps growing, e.g. 600 over a 480 max reports 1.25.
                    dragOffset = dy;
                    if (dragOffset < maxPull) {
                        lockLine.setTranslationY(dragOffset);
                    }

                    if (listener != null) {
                        listener.onPullProgress(dragOffset / maxPull);
                    }

                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                downX = x;
                downY = y;
                state = TOUCH_STATE_NORMAL;
                if (isInsideLock(downX, downY)) {
                    if (listener != null) {
                        listener.onPressed();
                    }
                    // Returning true for DOWN claims the gesture, so the later MOVE and UP events
                    // come to this view.
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (state == TOUCH_STATE_DRAGING) {
                    // CANCEL is handled like UP, so a cancelled drag can still unlock if pulled
                    // far enough.
                    float pull = dragOffset < maxPull ? dragOffset : maxPull;
                    animateRelease(pull);

                    state = TOUCH_STATE_NORMAL;
                    downX = 0.0f;
                    downY = 0.0f;
                    dragOffset = 0.0f;

                    return true;
                } else if (state == TOUCH_STATE_NORMAL) {
                    bounceBack();
                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchPullDownListener(PullDownListener l) {
        listener = l;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.touch_pull_down_view, this);
        lockLine = v.findViewById(R.id.imgv_LockLine);

        maxPull = DisplayUtils.dp2px(getContext(), 240.0f);
    }

    /**
     * Uses lockLine's getX/getY, which include its current translation, so a dragged image is
     * tested at its moved position.
     */
    private boolean isInsideLock(float x, float y) {
        return (x >= lockLine.getX() && x <= lockLine.getX() + lockLine.getWidth()) &&
                (y >= lockLine.getY() && y <= lockLine.getY() + lockLine.getHeight());
    }

    private void bounceBack() {
        animating = true;
        // Only the first peak goes through dp2px; the later offsets are used as pixel values.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lockLine,
                                                         View.TRANSLATION_Y,
                                                         0, DisplayUtils.dp2px(getContext(), 80.0f), -80, 0, 40, 0, -20, 0);

        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new PullDownAnimationListener(this));
        animator.start();
    }

    private void animateRelease(float pull) {
        animating = true;
        // Swings around rest with halving overshoots, e.g. pull 200: 200, -100, 0, 50, 0, -25, 0
        // over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lockLine,
                                                         View.TRANSLATION_Y,
                                                         pull, -pull/2, 0, pull/4, 0, -pull/8, 0);

        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new PullReleaseAnimationListener(this, pull));
        animator.start();
    }

    public interface PullDownListener {
        void onPressed();
        void onPullProgress(float progress);
        void onPullCancelled();
        void onUnlocked();
        void onBounceFinished();
    }
}
