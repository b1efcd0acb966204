/*
 * Drives the splash-ad countdown: each tick shows the remaining whole seconds on the skip button,
 * and when it finishes it calls the activity's skipIndex to leave the splash.
 */
package com.pelvivel.lw.module.welcome;

import android.os.CountDownTimer;

class AdCountDownTimer extends CountDownTimer {

    private final WelcomeActivity activity;

    AdCountDownTimer(WelcomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 3999 ms left shows as 3.
        activity.skipAd.setText(millisUntilFinished / 1000 + "跳过");
    }

    @Override
    public void onFinish() {
        activity.skipIndex();
    }

}
