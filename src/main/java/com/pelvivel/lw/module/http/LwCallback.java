/*
 * Parses the raw response into a BaseResponse and routes both parse errors and request failures
 * into the single onResult(BaseResponse).
 */
package com.pelvivel.lw.module.http;

import com.google.gson.JsonSyntaxException;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;

/**
 * 把响应解析为 BaseResponse；失败或无法解析时收到 null
 */
public abstract class LwCallback extends HttpCallback {

    public abstract void onResult(BaseResponse response);

    @Override
    public void onResult(String result, String url) {
        BaseResponse response = null;
        try {
            response = JsonUtils.fromJson(result, BaseResponse.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("LwCallback", url + " is not json: " + e.getMessage());
        }
        onResult(response);
    }

    @Override
    public void onFailed(Exception e) {
        super.onFailed(e);
        // A failure also arrives as onResult(null), so subclasses handle null once for both
        // failures and bad JSON.
        onResult(null);
    }
}
