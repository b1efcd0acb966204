/*
 * Handles the reply to the verification-code request on the bind-phone screen. It logs the raw
 * result and, when the code is "000001", posts a BindPhoneMessageRunnable to the UI thread to
 * toast the server message.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.Response;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.google.gson.JsonSyntaxException;

/**
 * 获取验证码cb
 */

class BindPhoneCodeCallback extends HttpCallback {
    final BindPhoneActivity activity;

    BindPhoneCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.d(BindPhoneActivity.TAG, "获取验证码: " + result);

        try {
            Response response = JsonUtils.fromJson(result, Response.class);
            // Only "000001" triggers a toast. Any other code, a null response or a JSON syntax
            // error (which is logged) shows nothing to the user.
            if (response != null && response.code != null && response.code.equals("000001")) {
                this.activity.runOnUiThread(new BindPhoneMessageRunnable(this, response));
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e(BindPhoneActivity.TAG, "获取验证码exception:" + e.getMessage());
        }

    }
}
