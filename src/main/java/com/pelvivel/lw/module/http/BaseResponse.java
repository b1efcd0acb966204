/*
 * Response envelope with read-only getters; data stays a raw JsonElement so each caller converts
 * it to its own type.
 */
package com.pelvivel.lw.module.http;

import com.google.gson.JsonElement;

/**
 * 通用响应：code、message/msg 与未定型的 data
 */
public class BaseResponse {
    private String code;
    /**
     * Message and msg are separate fields, and nothing here merges them.
     */
    private String message;
    private String msg;
    private JsonElement data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
