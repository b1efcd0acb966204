/*
 * Logs the response to a click report and, only when its code is "0", asks MineFragment to load
 * the lottery ad. A null response or any other code does nothing more.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.text.TextUtils;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;

class ClickCallback extends LwMainCallback {

    final MineFragment fragment;

    ClickCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "----click result----" + JsonUtils.toJson(response));
        if (null == response) return;
        if (TextUtils.equals(response.getCode(), "0")) {
            fragment.loadLotteryAd();
        }
    }
}
