/*
 * Application subclass that keeps itself in a static field and, on creation, sets up the database
 * and ad manager and starts the heartbeat service.
 */
package com.pelvivel.lw;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.niuData.HeartbeatService;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;

/**
 * 应用入口：保存全局实例，初始化数据库、广告与游戏 SDK，启动心跳服务
 */
public class LwVideoApp extends Application {

    private static LwVideoApp instance;

    public static LwVideoApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Before onCreate runs, instance is null, so this throws NullPointerException while
     * getInstance and getContext return null.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything the following initializers reach through the static getters
        // sees the application.
        instance = this;
        DataBaseManager.INSTANCE.init(this);
        TTAdManagerHolder.init(this);
        startService(new Intent(this, HeartbeatService.class));
    }
}
