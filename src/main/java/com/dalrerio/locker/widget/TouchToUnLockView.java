/*
 * Touch-to-unlock area that draws a white ring around the lock view and grows it with the finger.
 * A gesture starting inside lockArea becomes a drag after slop; from then the ring radius is
 * baseRadius plus the straight-line distance from the press, progress is that distance over
 * maxDistance capped at 1, and the tip text switches to the release prompt beyond two thirds of
 * maxDistance. Releasing past that point with UP unlocks; any other end of a gesture calls
 * onCancel and shrinks the ring back. startRipple and stopRipple only forward to the
 * RippleBackground.
 */
package com.dalrerio.locker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.locker.core.R;
import app.locker.core.util.DisplayUtils;

public class TouchToUnLockView extends FrameLayout {

    private final static int TOUCH_STATE_NORMAL = 0;
    private final static int TOUCH_STATE_DRAGING = 1;

    private int state = TOUCH_STATE_NORMAL;

    private int slop = 10;

    private float maxDistance = 0.0f;

    private float downX, downY;

    private boolean dragging;

    private View lockArea;

    private RippleBackground ripple;

    private TextView tipText;

    private UnlockListener listener;

    private Paint paint = new Paint();

    private int baseRadius = 0;
    /**
     * Finger distance from the press in pixels while dragging, 0 otherwise; added to baseRadius
     * for the ring.
     */
    private int extraRadius = 0;

    public TouchToUnLockView(Context context) {
        super(context);
        initViews();
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TouchToUnLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        // A FrameLayout skips onDraw by default; without this the ring is never drawn.
        setWillNotDraw(false);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.touch_to_unlock_view, this);
        lockArea = v.findViewById(R.id.fram_UnLockContainer);
        // 最大滑动距离设定为屏幕高度的2/3
        maxDistance = (DisplayUtils.getScreenHeight(getContext())) * 2.0f / 3;
        ripple = v.findViewById(R.id.rb_LockRipple);

        tipText = v.findViewById(R.id.txtv_UnlockTips);

        // 膨胀解锁背景
        baseRadius = DisplayUtils.dp2px(getContext(), 16.0f) + 1;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFFFFF);
    }

    private int getCircleRadius() {
        return baseRadius + extraRadius;
    }

    public void startRipple() {
        ripple.startRippling();
    }

    public void stopRipple() {
        ripple.stopRippling();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int radius = getCircleRadius();
        // Drawn before the children, which are painted afterwards in dispatchDraw, so the ring
        // sits under them; the center comes from lockArea's getX/getY and size.
        canvas.drawCircle(lockArea.getX() + lockArea.getWidth() / 2, lockArea.getY() + lockArea.getHeight() / 2, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_MOVE: {
                // Moves are ignored when the gesture began outside lockArea; once dragging, the
                // finger may leave it.
                if (!dragging && !isInsideLock(downX, downY)) {
                    break;
                }
                int dx = (int) (x - downX);
                int dy = (int) (y - downY);

                boolean move = Math.abs(dx) > slop || Math.abs(dy) > slop ? true : false;

                if (state == TOUCH_STATE_NORMAL) {
                    if (move) {
                        state = TOUCH_STATE_DRAGING;
                        dragging = true;
                    }
                }

                if (state == TOUCH_STATE_DRAGING) {
                    // Any direction counts, not only upward. With screen height 1800, maxDistance
                    // is 1200, and a 900 px drag reports 0.75 and passes the 800 px release
                    // threshold.
                    extraRadius = distance(downX, downY, x, y);
                    invalidate();
                    if (listener != null) {
                        // extraRadius is an int but maxDistance a float, so this is float
                        // division; progress past maxDistance is reported as 1.
                        listener.onProgress(extraRadius / maxDistance > 1.0f ? 1.0f : extraRadius / maxDistance);
                    }

                    // maxDistance * 2 is computed first as a float, so the threshold is exactly
                    // two thirds of it, 4/9 of the screen height.
                    if (extraRadius > (maxDistance * 2/3)) {
                        tipText.setText(R.string.release_to_unlock);
                    } else {
                        tipText.setText(R.string.slide_up_to_unlock);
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
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // view.
                if (isInsideLock(downX, downY)) {

                    if (listener != null) {
                        listener.onTouchStart();
                    }
                    tipText.setVisibility(VISIBLE);
                    tipText.setText(R.string.slide_up_to_unlock);
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                tipText.setVisibility(GONE);
                if (state == TOUCH_STATE_DRAGING) {
                    if (listener != null) {
                        // Only a release past the threshold unlocks; a cancelled gesture cancels.
                        if (extraRadius > (maxDistance * 2/3) && (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            listener.onUnlock();
                        } else {
                            listener.onCancel();
                        }
                    }
                    state = TOUCH_STATE_NORMAL;
                    downX = 0.0f;
                    downY = 0.0f;
                    // Resetting extraRadius and invalidating shrinks the ring back to baseRadius.
                    extraRadius = 0;
                    invalidate();
                    return true;
                } else if (state == TOUCH_STATE_NORMAL) {
                    // A press released without dragging also reports onCancel.
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return true;
                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchToUnlockListener(UnlockListener l) {
        listener = l;
    }

    private boolean isInsideLock(float x, float y) {
        return (x >= lockArea.getX() && x <= lockArea.getX() + lockArea.getWidth()) &&
                (y >= lockArea.getY() && y <= lockArea.getY() + lockArea.getHeight());
    }

    private int distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;

        // Euclidean distance truncated to int, e.g. (0,0) to (300,400) gives 500.
        return (int)Math.sqrt(dx*dx + dy*dy);
    }

    public interface UnlockListener {
        void onTouchStart();
        void onProgress(float progress);
        void onUnlock();
        void onCancel();
    }
}
