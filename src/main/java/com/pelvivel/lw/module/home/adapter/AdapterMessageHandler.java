/*
 * Turns the adapter's message codes into UI actions on its side: 1000 opens the complaint popup,
 * 1001 shows the report-success dialog, and 1002 loads a banner ad.
 */
package com.pelvivel.lw.module.home.adapter;

import android.os.Handler;
import android.os.Message;

class AdapterMessageHandler extends Handler {
    final VideoRecyclerViewAdapter adapter;

    AdapterMessageHandler(VideoRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000: //弹出举报窗口
                // The popup needs the reason list that ReportReasonCallback stores before it sends
                // 1000, so without that list nothing opens.
                if (adapter.response != null) {
                    adapter.showComplainsPopuWindow();
                }
                break;
            case 1001: //弹出举报成功弹窗(举报视频接口返回)
                adapter.showDialog();
                break;
            case 1002://加载banner广告
                // Code 1002 has no view arguments, so it reuses the three views that
                // VideoProgressListener last stored on the adapter.
                adapter.loadBannerAd(adapter.videoAdContent, adapter.videoAdImg, adapter.videoAdText);
                break;
            default:
                break;
        }
    }
}
