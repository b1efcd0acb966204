/*
 * Subclasses must implement onResult, while onFailed only logs the exception unless overridden.
 */
package com.pelvivel.lw.module.http;

import com.pelvivel.lw.util.LogUtils;

/**
 * 请求回调：在主线程收到响应原文与请求地址，或失败原因（无响应、非 200）
 */
public abstract class HttpCallback {

    public abstract void onResult(String result, String url);

    public void onFailed(Exception e) {
        LogUtils.e("HttpCallback", "request failed: " + e);
    }
}
