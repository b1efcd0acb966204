/*
 * Countdown for the verify-code button. Each tick disables the TextView and shows the whole
 * seconds left, and finishing restores its colour, label and clickability.
 */
package com.pelvivel.lw.user.countdown;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setTextColor(Color.parseColor("#FF6C23"));
        textView.setText("获取验证码");
        textView.setClickable(true);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(Color.parseColor("#C7C5BD"));
        textView.setClickable(false);
        // Integer division truncates, so 59500 ms left shows "已发送(59)".
        textView.setText("已发送(" + millisUntilFinished / 1000 + ")");
    }
}
