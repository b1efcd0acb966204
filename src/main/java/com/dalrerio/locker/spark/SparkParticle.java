/*
 * Draws one glowing dot of a spark moving along a random cubic Bézier curve, using one Paint and
 * Random for many sparks whose state lives in caller-owned int[10] slots. A slot holds progress,
 * length, then origin, target and the two control points as x,y pairs. draw loads a slot, starts a
 * new curve at the touch point when the slot is finished and the particle is active, advances
 * progress, sizes and paints the dot, and writes the slot back. Finished slots store progress and
 * length as 0, the same as a zeroed array.
 */
package com.dalrerio.locker.spark;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.Random;

public class SparkParticle {
    private Paint paint;
    private float radius = 0.0f;
    private float length = 0.0f;
    private Point origin, target, control1, control2;
    private int touchX, touchY;
    private float progress = 0.0f;
    private Random random = new Random();

    public boolean active = false;

    public SparkParticle() {
        initPaint();
    }

    private void updateRadius() {
        progress += 1.0f;
        // progress is advanced first. With length 100: step 25 gives radius 2, step 75 gives 4 -
        // (1.5 - 1) × 4 = 2, step 50 matches no branch and keeps the last radius, and step 100
        // resets everything to 0.
        if (progress < length/2 && progress != 0.0f) {
            radius = (progress/(length/2)) * 4.0f;
        } else if (progress > length/2 && progress < length) {
            radius = 4.0f - (progress/(length/2) - 1.0f) * 4.0f ;
        } else if (progress >= length) {
            progress = 0.0f;
            length = 0.0f;
            radius = 0.0f;
        }
    }

    public int[] draw(Canvas canvas, int touchX, int touchY, int[] info) {
        // Until the first spark starts at a touch there is no origin, so an inactive particle draws
        // and saves nothing.
        if (origin == null && !active) {
            return null;
        }

        this.touchX = touchX;
        this.touchY = touchY;

        progress = info[0];
        length = info[1];

        if (progress == length && active) {
            // Length is 1 plus a random value below (screenWidth/2)/4 in 14 of 15 cases, otherwise
            // below screenWidth/2; width 1080 gives 1..135 or 1..540 steps. The target is that far
            // from the touch and each control point lies within screenWidth/16 of its end.
            length = randomRange(SparkView.screenWidth / 2, random.nextInt(15)) + 1;
            progress = 0.0f;
            origin = new Point(this.touchX, this.touchY);
            target = offsetOnCircle(origin.x, origin.y, (int) length);
            control1 = offsetOnCircle(origin.x, origin.y, random.nextInt(SparkView.screenWidth/16));
            control2 = offsetOnCircle(target.x, target.y, random.nextInt(SparkView.screenWidth/16));
        } else {
            // Continuing slot: this particle's Point objects are overwritten with the slot's saved
            // coordinates.
            origin.set(info[2], info[3]);
            target.set(info[4], info[5]);
            control1.set(info[6], info[7]);
            control2.set(info[8], info[9]);
        }

        updateRadius();

        Point point = bezierPoint(progress/length, origin, control1, control2, target);
        int alpha = (128 + random.nextInt(128));
        int r = (128 + random.nextInt(128));
        int g = (128 + random.nextInt(128));
        int b = (128 + random.nextInt(128));
        paint.setColor(Color.argb(alpha, r,g,b));
        canvas.drawCircle(point.x, point.y, radius, paint);

        if (progress == length) {
            info[0] = 0;
            info[1] = 0;
        } else {
            info[0] = (int)progress;
            info[1] = (int)length;

            info[2] = origin.x;
            info[3] = origin.y;
            info[4] = target.x;
            info[5] = target.y;
            info[6] = control1.x;
            info[7] = control1.y;
            info[8] = control2.x;
            info[9] = control2.y;
        }

        return info;
    }

    private Point offsetOnCircle(int x, int y, int radius) {
        int dx = 0, dy = 0;
        radius = radius > 0 ? radius : 1;
        // dx is uniform in [0, radius) and dy completes dx² + dy² = radius², e.g. radius 5 and dx
        // 3 give dy 4; each sign is then flipped at random. radius is raised to at least 1 because
        // nextInt needs a positive bound.
        dx = random.nextInt(radius);
        dy = (int)Math.sqrt((radius * radius) - (dx*dx));
        dx = x + randomSign(dx);
        dy = y + randomSign(dy);
        return new Point(dx, dy);
    }

    private int randomRange(int max, int other) {
        if (other != 0) {
            return random.nextInt(max/4);
        } else {
            return random.nextInt(max);
        }
    }

    private int randomSign(int base) {
        boolean r = random.nextBoolean();
        return r ? base : 0-base;
    }

    /**
     * Weights (1-t)³, 3(1-t)²t, 3(1-t)t² and t³ are applied term by term, truncating to int after
     * each; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
     */
    private Point bezierPoint(float t, Point st, Point c1, Point c2, Point end) {
        float ct = 1.0f - t;
        float t2 = t * t;
        float ct2 = ct * ct;
        float t3 = t2 * t;
        float ct3 = ct2 * ct;
        float x, y;

        Point point = new Point((int)(st.x*ct3), (int)(st.y*ct3));
        x = point.x + (3*ct2*t)*c1.x;
        y = point.y +(3*ct2*t)*c1.y;
        point.x = (int)x;
        point.y = (int)y;

        x = point.x + (3*ct*t2)*c2.x;
        y = point.y + (3*ct*t2)*c2.y;
        point.x = (int)x;
        point.y = (int)y;

        x = point.x + (t3)*end.x;
        y = point.y + (t3)*end.y;
        point.x = (int)x;
        point.y = (int)y;

        return point;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(9.0f, BlurMaskFilter.Blur.SOLID);
        paint.setMaskFilter(blurMaskFilter);
    }
}
