/*
 * Handles the user message list reply for MessageActivity. On code "0000" with data, the data is
 * parsed into MessageBean items that replace mMsgList, and the list's adapter is notified;
 * otherwise the server message is toasted. Both success and failure end by refreshing the empty
 * state and stopping the pull-to-refresh.
 */
package com.pelvivel.lw.module.mine.activity;

import android.text.TextUtils;

import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.MessageBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.ToastUtils;

import java.util.ArrayList;

class MessageCallback extends LwMainCallback {
    final MessageActivity activity;

    MessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String error) {
        LogUtils.e(MessageActivity.TAG, "getUserMessage:" + error);
        this.activity.stopRefresh();
        this.activity.showEmpty();
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.d(MessageActivity.TAG, "getUserMessage:" + JsonUtils.toJson(response));
        if (response != null) {
            if (!TextUtils.equals(response.getCode(), "0000") || response.getData() == null) {
                ToastUtils.show(response.getMessage());
            } else {
                // The data is parsed from its toString form. A null list leaves the old messages
                // in place.
                ArrayList<MessageBean> list = JsonUtils.fromJsonList(response.getData().toString(), MessageBean.class);
                if (list != null) {
                    this.activity.mMsgList.clear();
                    this.activity.mMsgList.addAll(list);
                    // If the recycler view is null, the list is updated but not redrawn.
                    if (this.activity.mMsgRecycleView != null) {
                        this.activity.mMsgRecycleView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }

        // Runs for every reply, including a null response, so the refresh indicator is stopped
        // whatever the server returns.
        this.activity.showEmpty();
        this.activity.stopRefresh();
    }
}
