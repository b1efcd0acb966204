/*
 * Describes one media item for detail views: author data, counters and times all kept as Strings,
 * a show flag, and a reference to a TTFeedAd from the openadsdk library. Each field is reached
 * through a plain getter and setter that store and return the value unchanged.
 */
package com.pelvivel.lw.module.home.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class MediaBean {

    private String id;
    private String title;
    private String coverImage;
    private String url;
    private String avatar;//作者头像
    private String watchedTimes;
    private String duration;
    /**
     * commentNums and giveThumbsNums are Strings here, while HomeMedia keeps them as ints.
     * Arithmetic on them needs parsing, which throws NumberFormatException on non-numeric text.
     */
    private String commentNums;//评论数量
    private String giveThumbsNums;//点赞量
    private String authorId;//作者ID
    private String synchronizedTime;//发表于
    private String nickname;//昵称
    private String showWatchedTimes;//观看次数
    /**
     * isShowMedia is a primitive boolean exposed as Boolean. getShowMedia autoboxes it and never
     * returns null, while setShowMedia unboxes its argument, so passing null throws
     * NullPointerException.
     */
    private boolean isShowMedia;

    /**
     * getTtFeedAd returns null until setTtFeedAd is called. The bean keeps the SDK object by
     * reference and does nothing to manage it.
     */
    private TTFeedAd ttFeedAd;

    public String getAuthorId() {
        return authorId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommentNums() {
        return commentNums;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDuration() {
        return duration;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Boolean getShowMedia() {
        return isShowMedia;
    }

    public String getShowWatchedTimes() {
        return showWatchedTimes;
    }

    public String getSynchronizedTime() {
        return synchronizedTime;
    }

    public String getTitle() {
        return title;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public String getUrl() {
        return url;
    }

    public String getWatchedTimes() {
        return watchedTimes;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentNums(String commentNums) {
        this.commentNums = commentNums;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGiveThumbsNums(String giveThumbsNums) {
        this.giveThumbsNums = giveThumbsNums;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShowMedia(Boolean showMedia) {
        isShowMedia = showMedia;
    }

    public void setShowWatchedTimes(String showWatchedTimes) {
        this.showWatchedTimes = showWatchedTimes;
    }

    public void setSynchronizedTime(String synchronizedTime) {
        this.synchronizedTime = synchronizedTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatchedTimes(String watchedTimes) {
        this.watchedTimes = watchedTimes;
    }
}
