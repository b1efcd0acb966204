/*
 * Shows or hides MineFragment's lottery entry based on a server response and stores the parsed
 * LotteryData as the tag of lotteryLayout. In onResult, lotteryLine and lotteryLayout are always
 * shown or hidden together. A network failure is only logged and leaves both views as they were.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.LotteryData;

class LotteryAdCallback extends LwMainCallback {

    final MineFragment fragment;

    LotteryAdCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String err) {
        LogUtils.e(MineFragment.TAG, "ERROR:" + err);
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "lottery ad:" + JsonUtils.toJson(response));
        if (null != response) {
            if (TextUtils.equals(response.getCode(), "0")) {
                if (response.getData() == null || response.getData().isJsonNull()) {
                    fragment.lotteryLine.setVisibility(View.GONE);
                    fragment.lotteryLayout.setVisibility(View.GONE);
                } else {
                    fragment.lotteryLayout.setVisibility(View.VISIBLE);
                    fragment.lotteryLine.setVisibility(View.VISIBLE);
                    LotteryData data = JsonUtils.fromJson(response.getData().toString(),
                            LotteryData.class);
                    if (data != null) {
                        // The parsed data is kept on the layout as its tag. If parsing gives null,
                        // the layout stays visible with whatever tag it already had.
                        fragment.lotteryLayout.setTag(data);
                    }
                }
            } else {
                // A code other than "0" shows the server's message and leaves visibility
                // unchanged.
                ToastUtils.show(response.getMsg());
            }
        } else {
            fragment.lotteryLine.setVisibility(View.GONE);
            fragment.lotteryLayout.setVisibility(View.GONE);
        }
    }
}
