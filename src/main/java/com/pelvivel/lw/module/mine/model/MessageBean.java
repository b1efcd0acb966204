/*
 * Model for one notification with title, content and creation time, all kept as strings. The time
 * is not parsed here.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * 一条系统通知
 */
public class MessageBean {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
