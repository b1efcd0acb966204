/*
 * An HTTP callback that only writes the server's raw reply to the log under the adapter's tag,
 * without parsing it.
 */
package com.pelvivel.lw.module.home.adapter;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.HttpCallback;

class LogResultCallback extends HttpCallback {
    final VideoRecyclerViewAdapter adapter;

    LogResultCallback(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String jsonResponse, String url) {
        LogUtils.log(adapter.TAG, jsonResponse);
    }
}
