/*
 * Loads MineFragment's watch history from a raw JSON string into the shared mHistoryBeanData list
 * and refreshes horizontalHistoryAdapter. On code "0000" the list is replaced with what getSixData
 * returns, and the history row's visibility is then updated. Code "a100007" goes to the
 * token-expired handler, and malformed JSON is only logged.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.text.TextUtils;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.HistoryBean;
import com.pelvivel.lw.user.UserHelper;
import com.google.gson.JsonSyntaxException;

import java.util.List;

class HistoryCallback extends HttpCallback {

    final MineFragment fragment;

    HistoryCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(Exception err) {
        LogUtils.e(MineFragment.TAG, "Exception: " + err);
        // A network failure empties the history row instead of leaving the old entries on screen.
        fragment.mHistoryBeanData.clear();
        fragment.horizontalHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.i(MineFragment.TAG, "History result: " + result);
        try {
            HistoryBean mine = JsonUtils.fromJson(result, HistoryBean.class);
            if (mine != null && mine.getCode() != null) {
                if (mine.getCode().equals("0000")) {
                    List<HistoryBean.DataBean> data = mine.getData();
                    fragment.mHistoryBeanData.clear();
                    // The list is cleared before getSixData runs, so its result becomes the entire
                    // new contents.
                    List<HistoryBean.DataBean> list = fragment.getSixData(data);
                    fragment.mHistoryBeanData.addAll(list);
                    //已看，只显示6条数据
                    fragment.horizontalHistoryAdapter.notifyDataSetChanged();

                    fragment.setWatchHistoryVisible();
                } else if (mine != null && TextUtils.equals(mine.getCode(), "a100007")) {
                    // Code "a100007" is treated as an expired token. Any other code leaves the
                    // current history as it was.
                    UserHelper.handleTokenExpired(fragment.getActivity());
                }
            }
        } catch (JsonSyntaxException e) {
            LogUtils.e(MineFragment.TAG, e.getMessage());
        }
    }
}
