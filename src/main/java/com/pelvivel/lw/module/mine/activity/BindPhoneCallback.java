/*
 * Handles the reply to BindPhoneActivity's phone-binding request. It sets the submit button
 * clickable, closes the activity when the server returns "0000", and otherwise shows the server
 * message or a generic failure toast.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.BindPhoneBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 绑定cb
 */

class BindPhoneCallback extends HttpCallback {
    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        ToastUtils.show("绑定失败");
        // The button is set clickable on both the failure and the result path, so the user can
        // submit again either way.
        this.activity.mBt_login.setClickable(true);
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.d(BindPhoneActivity.TAG, "绑定手机号" + result);
        this.activity.mBt_login.setClickable(true);
        BindPhoneBean bean = JsonUtils.fromJson(result, BindPhoneBean.class);
        if (bean != null) {
            String code = bean.getCode();
            if (code != null) {
                // A non-success code shows the server's own message rather than the generic
                // failure text.
                if (code.equals("0000")) {
                    this.activity.finish();
                } else {
                    LogUtils.d(BindPhoneActivity.TAG, "message:" + bean.getMessage());
                    ToastUtils.show(bean.getMessage());
                }
            } else {
                ToastUtils.show("绑定失败");
            }
        } else {
            ToastUtils.show("绑定失败");
        }

    }
}
