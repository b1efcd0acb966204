/*
 * Handles the feedback submission reply from FeedBackActivity. It always dismisses the loading
 * dialog first. On code "0000" it shows a success toast with an icon and finishes; otherwise it
 * toasts a failure.
 */
package com.pelvivel.lw.module.mine.activity;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.FeedBackBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

class FeedBackCallback extends HttpCallback {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(Exception e) {
        // A failed request only dismisses the dialog, leaving the form open with no message.
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onResult(String result, String url) {
        this.activity.dismissLoadingDialog();
        LogUtils.d(FeedBackActivity.TAG, result);
        FeedBackBean bean = JsonUtils.fromJson(result, FeedBackBean.class);
        if (bean != null && bean.getCode() != null && bean.getCode().equals("0000")) {
            ToastUtils.showWithIcon("提交成功", R.mipmap.right_img);
            this.activity.finish();
        } else {
            ToastUtils.show("提交失败");
        }

    }
}
