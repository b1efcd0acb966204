package com.pelvivel.lw;

import android.app.Application;
import android.content.Context;

import com.pelvivel.lw.module.database.DataBaseManager;

/**
 * 应用入口：保存全局实例并初始化数据库
 */
public class LwVideoApp extends Application {

    private static LwVideoApp instance;

    public static LwVideoApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DataBaseManager.INSTANCE.init(this);
    }
}
