/*
 * Runs on the UI thread to toast the message of a verification-code response passed in by
 * BindPhoneCodeCallback, and skips a null message.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.mine.model.Response;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 获取验证码cb
 */

class BindPhoneMessageRunnable implements Runnable {
    final BindPhoneCodeCallback owner;
    /**
     * Response whose message field is shown; it is fixed at construction.
     */
    final Response response;

    BindPhoneMessageRunnable(BindPhoneCodeCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        String message = this.response.message;
        if (message != null) {
            ToastUtils.show(message);
        }

    }
}
