/*
 * Receives the list of report reasons and parses it. On code 0000 it stores the list on the
 * adapter and posts message 1000, which opens the complaint popup.
 */
package com.pelvivel.lw.module.home.adapter;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.home.model.ReportBeanResponse;
import com.pelvivel.lw.module.http.HttpCallback;

class ReportReasonCallback extends HttpCallback {
    final VideoRecyclerViewAdapter adapter;

    ReportReasonCallback(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String jsonResponse, String url) {
        LogUtils.log(adapter.TAG, "complains reason list----->" + jsonResponse);
        ReportBeanResponse reportBeanResponse = JsonUtils.fromJson(jsonResponse, ReportBeanResponse.class);
        if (reportBeanResponse != null && "0000".equals(reportBeanResponse.code)) { //0000表示获取成功
            // This must be set before the message is sent, because the handler opens the popup
            // only when the response is non-null.
            adapter.response = reportBeanResponse;
            adapter.mHandler.sendEmptyMessage(1000);
        }
    }
}
