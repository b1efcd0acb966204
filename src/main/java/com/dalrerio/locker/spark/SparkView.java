/*
 * Full-screen transparent surface placed above other windows, on which a background thread renders
 * touch sparks. Touches record the finger position and switch the shared SparkParticle on or off;
 * the render loop reads both every frame and passes each of 400 slots through the particle. The
 * thread starts when the surface is created and exits after surfaceDestroyed clears running. init
 * also publishes the display size in static fields that SparkParticle reads to size its curves.
 */
package com.dalrerio.locker.spark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Date;
import java.util.Random;

public class SparkView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Set by each init call from the display metrics; SparkParticle needs at least 16 here so its
     * nextInt bounds stay positive.
     */
    public static int screenWidth;
    public static int screenHeight;
    private SurfaceHolder holder;
    private volatile boolean running;
    private Canvas canvas;
    private SparkParticle particle;
    private Random random = new Random();
    private double touchX, touchY;
    public SparkView(Context context) {
        super(context);
        init();
    }

    public void setTouchPosition(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public void init() {
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        particle = new SparkParticle();
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        running = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        running = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events with more than one pointer are ignored, so a second finger neither moves nor
        // stops the sparks.
        if (event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    particle.active = true;
                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    particle.active = false;
                    break;
            }
        }
        return true;
    }

    @Override
    public void run() {
        // Each row is one spark slot, zeroed so every slot counts as finished; the first active
        // frame therefore launches up to 400 sparks at once.
        int[][] particleInfo = new int[400][10];

        while (running) {
            Date current = new Date();
            try {
                canvas = holder.lockCanvas(null);
                if (canvas != null) {
                    synchronized (holder) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        for (int[] info : particleInfo) {
                            particle.draw(canvas, (int)touchX, (int)touchY, info);
                        }

                        // Pads each frame to about 10 ms: drawing in 4 ms sleeps 6, anything over
                        // 10 sleeps 0. The sleep happens before the canvas is posted.
                        Thread.sleep(Math.max(0, 10 - (new Date().getTime() - current.getTime())));
                    }
                }
            } catch (Exception e) {
                // A failure is printed and the loop goes on with the next frame; the finally block
                // still posts a locked canvas.
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public void setActive(boolean active) {
        particle.active = active;
    }

    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SparkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
