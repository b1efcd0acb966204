/*
 * Each start command sends one heartbeat upload through the shared callback and schedules a
 * message to the stop handler sixty seconds later. Binding is not supported, since onBind returns
 * null.
 */
package com.pelvivel.lw.niuData;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvivel.lw.module.business.BusinessRequest;

/**
 * 心跳服务：应用启动时上报一次心跳（失败重试三次），随后由 HeartbeatStopHandler 停止
 */
public class HeartbeatService extends Service {

    private static final long STOP_DELAY = 60 * 1000;

    int count;
    final HeartbeatResponseCallback callback = new HeartbeatResponseCallback(this);
    private final HeartbeatStopHandler stopHandler = new HeartbeatStopHandler(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BusinessRequest.heartBeatUpload(callback);
        // The start id is sent as the message's what code, so the delayed message for each start
        // command can be told apart from the others.
        stopHandler.sendEmptyMessageDelayed(startId, STOP_DELAY);
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
