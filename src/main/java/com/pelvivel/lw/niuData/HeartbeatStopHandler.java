/*
 * Stops the HeartbeatService when any message reaches this handler.
 */
package com.pelvivel.lw.niuData;

import android.os.Handler;
import android.os.Message;

/**
 *  停止心跳服务的handler
 */
class HeartbeatStopHandler extends Handler {
    private final HeartbeatService service;
    HeartbeatStopHandler(HeartbeatService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is passed as the start id, so Android stops the service only if that id matches
        // its latest start request.
        service.stopSelf(msg.what);
    }
}
