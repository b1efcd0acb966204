/*
 * Carries out the welcome screen's steps by message code. 101 reads the stored splash-ad settings
 * and either requests the ad or falls back. 102 and 103 report a config failure, with 103 passing
 * true. 202 reports an ad failure, and 301 skips ahead.
 */
package com.pelvivel.lw.module.welcome;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.PreferenceUtils;

/**
 * 启动页消息处理：配置加载结果、广告加载失败、跳过
 */
class WelcomeHandler extends Handler {

    private final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 301:
                //跳过
                activity.skipIndex();
                break;
            case 202:
                activity.loadAdFail();
                break;
            case 101:
                // Defaults apply when AppConfigCallback stored nothing: the ad stays off unless
                // appstart_id_show is "true", and the duration falls back to "4".
                String adId = (String) PreferenceUtils.get("appstart_id", "SPLASH_AD_SLOT_ID");
                String isShow = (String) PreferenceUtils.get("appstart_id_show", "false");
                String time = (String) PreferenceUtils.get("appstart_id_time", "4");
                // adTime changes only for numeric text. For example, "5" sets 5, while "" keeps
                // the activity's previous adTime.
                if (ClickUtils.isNumber(time)) {
                    activity.adTime = Integer.parseInt(time);
                }
                // The match is case-sensitive, so "True" or "1" leaves the ad off and falls back
                // to loadConfigFail(false).
                if (!TextUtils.isEmpty(adId) && isShow.equals("true")) {
                    activity.getSplashAd(adId);
                } else {
                    activity.loadConfigFail(false);
                }
                break;
            case 102:
                activity.loadConfigFail(false);
                break;
            case 103:
                activity.loadConfigFail(true);
                break;
        }
    }
}
