/*
 * A page indicator drawn directly on a canvas. setRoundCount sets how many dots there are and
 * setCurrent sets which one is highlighted. Dot size and spacing come from the view's height, and
 * the row is centered horizontally.
 */
package com.pelvivel.lw.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点：一页一个点，当前页高亮
 */
public class BannerPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int roundCount;
    private int current;

    public BannerPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCount(int count) {
        roundCount = count;
        // Keeps current in range when the count shrinks. Example: current 4 and count 3 gives
        // min(4, 2) = 2, and count 0 gives 0.
        current = Math.min(current, Math.max(0, count - 1));
        invalidate();
    }

    public int getRoundCount() {
        return roundCount;
    }

    public void setCurrent(int position) {
        // Not clamped. A position at or beyond roundCount leaves no dot highlighted.
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is a third of the height and centers are three radii apart. Example: height 30,
        // width 200 and 5 dots give radius 10 and gap 30. Start is 100 - 4*30/2 = 40, so centers
        // fall at 40, 70, 100, 130 and 160.
        float radius = getHeight() / 3f;
        float gap = radius * 3;
        float start = getWidth() / 2f - (roundCount - 1) * gap / 2;
        for (int i = 0; i < roundCount; i++) {
            // The current dot uses the first color and every other dot the second.
            paint.setColor(i == current ? 0xFFF89744 : 0xFFCCCCCC);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
