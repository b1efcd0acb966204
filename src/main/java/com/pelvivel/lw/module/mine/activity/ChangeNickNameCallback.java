/*
 * Handles the reply to a nickname change from ChangeNickNameActivity. On code "0000" it caches the
 * new nickname under the login phone plus "NAME", toasts success and finishes the activity. Any
 * other reply or a failed request toasts a failure and leaves the screen open.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.MineBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.ToastUtils;

/**
 * 改变昵称
 */

class ChangeNickNameCallback extends HttpCallback {
    final ChangeNickNameActivity activity;

    ChangeNickNameCallback(ChangeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        ToastUtils.show("修改失败");
    }

    @Override
    public void onResult(String result, String url) {
        MineBean bean = JsonUtils.fromJson(result, MineBean.class);
        if (bean != null && bean.getCode() != null && bean.getCode().equals("0000")) {
            // Uses the same key scheme as AccountInfoCallback, so the name cached for the account
            // screen follows the change.
            String phone = (String) PreferenceUtils.get(LwVideoApp.getContext(), "USER_PHONE_NUMBER", "");
            PreferenceUtils.put(this.activity, phone + "NAME", bean.getData().getNickname());
            ToastUtils.show("昵称修改成功");
            this.activity.finish();
        } else {
            ToastUtils.show("昵称修改失败");
        }

    }
}
