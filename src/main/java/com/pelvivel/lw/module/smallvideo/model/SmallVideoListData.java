/*
 * Models a list response: code and message, an ArrayList of VideoCoverInfo entries and a
 * pull-down-refresh flag. VideoCoverInfo is the type the fragment listeners test for with
 * instanceof. The scroll listener reads its id and title, and the dislike listener sends its id to
 * updateVideoConnection.
 */
package com.pelvivel.lw.module.smallvideo.model;

import java.util.ArrayList;

public class SmallVideoListData {
    private String code;
    private ArrayList<VideoCoverInfo> data;
    /**
     * No shown constructor sets this flag; it starts false until setPullDownRefresh is called.
     */
    private boolean isPullDownRefresh;
    private String message;

    /**
     * Every field is a String, counts included, so a count such as commentNums must be parsed
     * before any arithmetic and may be null.
     */
    public static class VideoCoverInfo {
        private String commentNums;
        private String coverImage;
        private String duration;
        private String fileId;
        private String giveThumbsNums;
        private String hasBeenCollected;
        /**
         * This is the value collected into showMediaIds on scroll and passed on a dislike; nothing
         * here checks it for null.
         */
        private String id;
        private String recRequestId;
        private String title;
        private String url;
        private String watchedTimes;

        public String getCommentNums() {
            return this.commentNums;
        }

        public String getCoverImage() {
            return this.coverImage;
        }

        public String getDuration() {
            return this.duration;
        }

        public String getFileId() {
            return this.fileId;
        }

        public String getGiveThumbsNums() {
            return this.giveThumbsNums;
        }

        public String getHasBeenCollected() {
            return this.hasBeenCollected;
        }

        public String getId() {
            return this.id;
        }

        public String getRecRequestId() {
            return this.recRequestId;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public String getWatchedTimes() {
            return this.watchedTimes;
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

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setGiveThumbsNums(String giveThumbsNums) {
            this.giveThumbsNums = giveThumbsNums;
        }

        public void setHasBeenCollected(String hasBeenCollected) {
            this.hasBeenCollected = hasBeenCollected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRecRequestId(String recRequestId) {
            this.recRequestId = recRequestId;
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

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object; it is null
     * until set.
     */
    public ArrayList<VideoCoverInfo> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isPullDownRefresh() {
        return this.isPullDownRefresh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ArrayList<VideoCoverInfo> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the flag read by isPullDownRefresh(); both accessor names handle the is prefix
     * differently from the field name.
     */
    public void setPullDownRefresh(boolean isPullDownRefresh) {
        this.isPullDownRefresh = isPullDownRefresh;
    }
}
