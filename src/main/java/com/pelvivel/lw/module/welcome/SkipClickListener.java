/*
 * Handles the skip-button click. It stops and clears the activity's countdown so that its onFinish
 * cannot fire as well, then posts 301, which WelcomeHandler turns into skipIndex.
 */
package com.pelvivel.lw.module.welcome;

import android.view.View;

/**
 * 跳过按钮点击
 */
class SkipClickListener implements View.OnClickListener {

    private final WelcomeActivity activity;

    SkipClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCountDownTimer != null) {
            activity.mCountDownTimer.cancel();
            activity.mCountDownTimer = null;
        }
        activity.handler.sendEmptyMessage(301);
    }
}
