/*
 * Plain data holder for one liked video: owner, serialised content, video id and type, plus a
 * database id.
 */
package com.pelvivel.lw.module.database.data;

/**
 * 点赞视频数据
 */
public class PraiseBean {
    /**
     * Null until the row is inserted; PraiseBeanDao then copies the generated row id in.
     */
    private Long id;

    private String userId;

    /**
     * Holds the video as a JSON string, as built by the home list adapter.
     */
    private String content;

    private String videoId;

    private Long videoType;

    /**
     * The argument order matches the table's column order, which PraiseBeanDao.readEntity relies
     * on.
     */
    public PraiseBean(Long id, String userId, String content, String videoId,
            Long videoType) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.videoId = videoId;
        this.videoType = videoType;
    }

    public PraiseBean() {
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
