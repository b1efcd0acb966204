/*
 * Toasts, on the UI thread, the message of a verification-code response handed over by
 * ChangePhoneCodeCallback; a null message shows nothing.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.mine.model.Response;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 改变手机号cb
 */

class ChangePhoneMessageRunnable implements Runnable {
    final ChangePhoneCodeCallback owner;
    /**
     * The response is captured at construction, so run shows the message as it was when posted.
     */
    final Response response;

    ChangePhoneMessageRunnable(ChangePhoneCodeCallback owner, Response response) {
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
