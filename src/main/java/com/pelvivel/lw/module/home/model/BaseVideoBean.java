/*
 * Plain holder for one playable video: each attribute is a private field with a getter and a
 * setter, and there is no validation, so any value, null included, can be set.
 */
package com.pelvivel.lw.module.home.model;

/**
 * 播放器播放的视频：watchMode 0 为精选视频，其它为小视频
 */
public class BaseVideoBean {
    private String id;
    private int watchMode;
    private String url;
    private String title;
    /**
     * Kept as text as received; no parsing into a number of seconds happens here.
     */
    private String duration;
    private String coverImage;
    /**
     * View count is a long while comment count is an int, so only the view count allows values
     * beyond the int range.
     */
    private long watchNums;
    private int commentNums;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWatchMode() {
        return watchMode;
    }

    public void setWatchMode(int watchMode) {
        this.watchMode = watchMode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getWatchNums() {
        return watchNums;
    }

    public void setWatchNums(long watchNums) {
        this.watchNums = watchNums;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }
}
