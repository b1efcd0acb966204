/*
 * Response model for a feedback submission that exposes only its result code. It has no setters,
 * so the field is filled reflectively, as by a JSON library.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * 意见反馈提交结果
 */
public class FeedBackBean {
    private String code;

    public String getCode() {
        return code;
    }
}
