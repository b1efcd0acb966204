/*
 * Reports failures as a message string instead of onResult(null).
 */
package com.pelvivel.lw.module.http;

import com.pelvivel.lw.util.LogUtils;

/**
 * 与 LwCallback 相同，但请求失败时回调 onFailed(String)
 */
public abstract class LwMainCallback extends LwCallback {

    public void onFailed(String error) {
        LogUtils.e("LwMainCallback", "request failed: " + error);
    }

    @Override
    public void onFailed(Exception e) {
        // String.valueOf turns a null exception message into the text "null".
        onFailed(String.valueOf(e.getMessage()));
    }
}
