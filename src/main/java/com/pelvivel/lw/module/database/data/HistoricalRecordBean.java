/*
 * Plain entity for one history row, with the same five fields and constructor shape as the
 * collection entity; its DAO fills and reads it through the constructor, setters and getters.
 */
package com.pelvivel.lw.module.database.data;

/**
 * 历史浏览记录数据
 */
public class HistoricalRecordBean {
    /**
     * Primary key, null until the row is inserted.
     */
    private Long id;

    /**
     * DataBaseManager treats a record whose user id is null or empty as absent when it looks up or
     * tests the history for a video.
     */
    private String userId;

    private String content;

    private String videoId;

    private Long videoType;

    public HistoricalRecordBean(Long id, String userId, String content, String videoId,
            Long videoType) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.videoId = videoId;
        this.videoType = videoType;
    }

    public HistoricalRecordBean() {
    }

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public Long getVideoType() {
        return this.videoType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(Long videoType) {
        this.videoType = videoType;
    }
}
