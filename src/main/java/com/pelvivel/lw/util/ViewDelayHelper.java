/*
 * Hides a view after a delay, first starting a system fade-out animation. create stores the
 * context, view and delay, and each start call schedules one hide on the main thread.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 延迟一段时间（毫秒）后淡出并隐藏视图
 */
public class ViewDelayHelper {

    private final Context context;
    private final View view;
    private final long delay;

    private ViewDelayHelper(Context context, View view, long delay) {
        this.context = context;
        this.view = view;
        this.delay = delay;
    }

    public static ViewDelayHelper create(Context context, View view, long delay) {
        return new ViewDelayHelper(context, view, delay);
    }

    public void start() {
        // A Handler bound to the main looper runs the hide on the UI thread whichever thread calls
        // start. Each call posts a new runnable, and none is kept for cancelling.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view and context are held until the delay ends, and the runnable runs even
                // if the view has left the screen.
                view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                view.setVisibility(View.GONE);
            }
        }, delay);
    }
}
