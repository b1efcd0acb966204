/*
 * Handles the server reply to a collect or uncollect request. The reply is logged, and if it
 * contains the code a100007 the token-expiry handling runs.
 */
package com.pelvivel.lw.module.home.adapter;

import android.text.TextUtils;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.http.HttpCallback;

class CollectResultCallback extends HttpCallback {
    final VideoRecyclerViewAdapter adapter;

    CollectResultCallback(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String jsonResponse, String url) {
        LogUtils.log(adapter.TAG, "collectOrNotCollect---->" + jsonResponse);
        // This is a plain substring test, so the code can sit anywhere in the reply. A null or
        // empty reply skips it.
        if (!TextUtils.isEmpty(jsonResponse) && jsonResponse.contains("a100007")) {
            UserHelper.handleTokenExpired(adapter.context);
        }
    }
}
