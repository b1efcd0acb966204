/*
 * Handles the server reply to SettingActivity's logout request, which is parsed as GetSms; only
 * code "0000" counts as success. On success it clears the stored user info, sends the logout and
 * click analytics, hides the activity's safe-exit button and clears all saved playback progress. A
 * failed request, an unparsable reply or any other code shows the failure toast and changes
 * nothing.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.ijkPlayer.util.ProgressUtil;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.GetSms;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;

class LogoutCallback extends HttpCallback {
    final SettingActivity activity;

    LogoutCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onFailed(Exception exception) {
        ToastUtils.show("退出失败");
    }

    @Override
    public void onResult(String result, String url) {
        GetSms getSms = JsonUtils.fromJson(result, GetSms.class);
        LogUtils.debug(SettingActivity.TAG, "退出登录: " + result);
        if (getSms != null && getSms.getCode() != null && getSms.getCode().equals("0000")) {
            ToastUtils.show("退出登录");
            UserHelper.clearUserInfo();
            NiuBuriedManager.getInstance().loginOutEvent();
            activity.mBt_safe_exit.setVisibility(View.GONE);
            ProgressUtil.clearAllSavedProgress();
            NiuBuriedManager.getInstance().trackClickEvent("click_18", "personal_1", "设置", "", "安全退出");
        } else {
            ToastUtils.show("退出失败");
        }
    }
}
