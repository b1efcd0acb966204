/*
 * Handles the reply to a video report. Code 0000 posts message 1001 to show the success dialog,
 * and code 2008 toasts the server's message on the UI thread. Any other code, or a reply that
 * cannot be parsed, is ignored.
 */
package com.pelvivel.lw.module.home.adapter;

import android.text.TextUtils;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.Response;

class ReportResultCallback extends HttpCallback {
    final VideoRecyclerViewAdapter adapter;

    ReportResultCallback(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String jsonResponse, String url) {
        LogUtils.log(adapter.TAG, "report_video--->" + jsonResponse);
        Response response = JsonUtils.fromJson(jsonResponse, Response.class);
        // The emptiness check also screens out a null code, so equals is never called on null.
        if (response != null && !TextUtils.isEmpty(response.code) && response.code.equals("0000")) {
            adapter.mHandler.sendEmptyMessage(1001);
        } else if (response != null && !TextUtils.isEmpty(response.code) && response.code.equals("2008")) {
            adapter.context.runOnUiThread(new ShowToastRunnable(this, response));
        }
    }
}
