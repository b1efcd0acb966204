/*
 * Launch screen. onCreate starts two parallel requests, one for app config and one for game
 * config. The callbacks, given this activity, can load a splash ad, start the skip countdown, or
 * bail out to the main screen. Every path ends in skipIndex, which opens MainActivity on "tab0"
 * and finishes. The countdown timer and the handler's pending messages are cleared in onDestroy.
 */
package com.pelvivel.lw.module.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.mitang.R;

import java.util.HashMap;

/**
 * 启动页：拉取后台配置与游戏配置，按配置展示开屏广告，倒计时或跳过后进入首页
 */
public class WelcomeActivity extends Activity {

    final String TAG = "WelcomeActivity";

    WelcomeHandler handler;
    TextView skipAd;
    AdCountDownTimer mCountDownTimer;
    FrameLayout adContainer;
    View startAdContent;
    /**
     * Countdown length in seconds. It is used both for the label and, multiplied by 1000, for the
     * timer's total.
     */
    int adTime = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        skipAd = findViewById(R.id.skip_ad);
        adContainer = findViewById(R.id.ad_container);
        startAdContent = findViewById(R.id.start_ad_content);
        handler = new WelcomeHandler(this);

        BusinessRequest.request(RequestConstants.GET_APP_CONFIG, new HashMap<String, Object>(), new AppConfigCallback(this));
        BusinessRequest.request(RequestConstants.GET_GAME_CONFIG_INFO, new HashMap<String, Object>(), new GameConfigCallback(this));
    }

    void getSplashAd(String adId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The splash load times out after 3000 ms. SplashLoadListener also gets the ad id.
        TTAdManagerHolder.getmTTAdNative(this).loadSplashAd(adSlot, new SplashLoadListener(this, adId), 3000);
    }

    /**
     * 按 adTime 秒倒计时，跳过按钮可点
     */
    void beginCountDownTime() {
        // Example: with adTime 4 the label starts as "4跳过", and the timer runs for 4000 ms with a
        // tick every 1000 ms.
        skipAd.setText(adTime + "跳过");
        skipAd.setVisibility(View.VISIBLE);
        skipAd.setClickable(true);
        skipAd.setOnClickListener(new SkipClickListener(this));
        mCountDownTimer = new AdCountDownTimer(this, adTime * 1000L, 1000L);
        mCountDownTimer.start();
    }

    void skipIndex() {
        // Several paths can reach this method (skip, timer end, load failure). The isFinishing
        // check means only the first of them starts MainActivity.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tab", "tab0");
        startActivity(intent);
        finish();
    }

    void loadAdFail() {
        skipIndex();
    }

    /**
     * Takes the same path whether or not the config was empty.
     */
    void loadConfigFail(boolean isEmpty) {
        skipIndex();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its callbacks from reaching this activity after it is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Passing null removes every pending callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
