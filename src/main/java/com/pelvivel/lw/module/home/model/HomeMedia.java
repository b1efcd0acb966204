/*
 * Describes one media item for the home list: ids, a title, cover and playback URLs, counters,
 * duration, size, a request id, a score, and collect and praise flags. Each field has a getter and
 * setter that store and return the value unchanged. Being Serializable, an instance can be written
 * with Java object serialization.
 */
package com.pelvivel.lw.module.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field changes it, and bytes written before that change then fail to deserialize
 * with InvalidClassException.
 */
public class HomeMedia implements Serializable {

    private String id;
    private String fileId;
    private String title;
    private String coverImage;//图片链接
    private String url;
    private int commentNums;//评论数量
    private int giveThumbsNums;//点赞量
    /**
     * The collected state is held twice: hasBeenCollected as a String and isCollect as a boolean.
     * Nothing here keeps the two in step, so setting one leaves the other unchanged.
     */
    private String hasBeenCollected;//是否收藏状态
    /**
     * watchedTimes and duration are Strings, while commentNums and giveThumbsNums are ints, so
     * only the latter two can be counted up directly.
     */
    private String watchedTimes;//观看数量
    private String duration;//视频时长
    private String size;
    private String recRequestId;
    private int score;
    private boolean isCollect;
    private boolean isPraise;

    public int getCommentNums() {
        return commentNums;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileId() {
        return fileId;
    }

    public int getGiveThumbsNums() {
        return giveThumbsNums;
    }

    public String getHasBeenCollected() {
        return hasBeenCollected;
    }

    public String getId() {
        return id;
    }

    public String getRecRequestId() {
        return recRequestId;
    }

    public int getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWatchedTimes() {
        return watchedTimes;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setGiveThumbsNums(int giveThumbsNums) {
        this.giveThumbsNums = giveThumbsNums;
    }

    public void setHasBeenCollected(String hasBeenCollected) {
        this.hasBeenCollected = hasBeenCollected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setRecRequestId(String recRequestId) {
        this.recRequestId = recRequestId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatchedTimes(String watchedTimes) {
        this.watchedTimes = watchedTimes;
    }
}
