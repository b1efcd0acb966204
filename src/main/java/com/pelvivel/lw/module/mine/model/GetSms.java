/*
 * Response model that carries only a result code string. It has getters alone and is filled
 * reflectively, as by a JSON library.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * 只关心结果码的响应
 */
public class GetSms {
    private String code;

    public String getCode() {
        return code;
    }
}
