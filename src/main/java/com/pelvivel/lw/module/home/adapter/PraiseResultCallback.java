/*
 * A callback for the like or unlike request that only logs the reply with a praise prefix; no
 * codes are checked.
 */
package com.pelvivel.lw.module.home.adapter;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.HttpCallback;

class PraiseResultCallback extends HttpCallback {
    final VideoRecyclerViewAdapter adapter;

    PraiseResultCallback(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String jsonResponse, String url) {
        LogUtils.log(adapter.TAG, "praise---->" + jsonResponse);
    }
}
