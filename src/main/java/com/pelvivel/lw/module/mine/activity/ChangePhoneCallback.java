/*
 * Handles the reply to a phone-number change from ChangePhoneNumberActivity. It finishes the
 * activity on success and otherwise toasts the server message or a generic failure.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.UpdataNumberBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 改变手机号cb
 */

class ChangePhoneCallback extends HttpCallback {
    final ChangePhoneNumberActivity activity;

    ChangePhoneCallback(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        ToastUtils.show("更换失败");
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.d(ChangePhoneNumberActivity.TAG, "ChangePhoneNumber:" + result);
        UpdataNumberBean bean = JsonUtils.fromJson(result, UpdataNumberBean.class);
        if (bean != null && bean.getCode() != null) {
            if (bean.getCode().equals("0000")) {
                // A "0000" reply with null data neither toasts nor finishes, so the screen stays
                // open without feedback.
                if (bean.getData() != null) {
                    ToastUtils.show("修改成功");
                    this.activity.finish();
                }
            } else {
                // A non-success code shows the server's message, which may differ from the generic
                // failure text used for a null bean or code.
                ToastUtils.show(bean.getMessage());
            }
        } else {
            ToastUtils.show("更换失败");
        }

    }
}
