/*
 * Handles the verification-code reply on the change-phone screen. When the code is "000001" it
 * posts a ChangePhoneMessageRunnable to the UI thread, so the server message appears as a toast.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.Response;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.google.gson.JsonSyntaxException;

/**
 * 改变手机号cb
 */

class ChangePhoneCodeCallback extends HttpCallback {
    final ChangePhoneNumberActivity activity;

    ChangePhoneCodeCallback(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.d(ChangePhoneNumberActivity.TAG, "获取验证码: " + result);

        try {
            Response response = JsonUtils.fromJson(result, Response.class);
            // Other codes are ignored, and a JSON syntax error is swallowed without the log that
            // the bind-phone variant writes.
            if (response != null && response.code != null && response.code.equals("000001")) {
                this.activity.runOnUiThread(new ChangePhoneMessageRunnable(this, response));
            }
        } catch (JsonSyntaxException ignored) {
        }

    }
}
