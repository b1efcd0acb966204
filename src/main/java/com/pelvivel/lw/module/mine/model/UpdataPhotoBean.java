/*
 * Avatar-upload response: a result code and a nested DataBean holding the new avatar string.
 * Callers should check that getData is not null before reading it.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * 头像上传结果
 */
public class UpdataPhotoBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userAvatar;

        public String getUserAvatar() {
            return userAvatar;
        }
    }
}
