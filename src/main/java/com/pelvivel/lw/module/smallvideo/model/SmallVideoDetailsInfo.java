/*
 * Models a details response: code and message sit beside a SmallVideoInfo payload, which holds one
 * SmallShowVideo and a raw JsonElement named listMedias. Nothing here parses the payload further,
 * so the shape of listMedias is left to whoever reads it.
 */
package com.pelvivel.lw.module.smallvideo.model;

import com.google.gson.JsonElement;

public class SmallVideoDetailsInfo {
    /**
     * No accessor ties data to code, so data may be set or null whatever the code says.
     */
    private String code;
    private SmallVideoInfo data;
    private String message;

    public String getCode() {
        return this.code;
    }

    public SmallVideoInfo getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(SmallVideoInfo data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * SmallShowVideo is a non-static inner class, so creating one with new needs an enclosing
     * SmallVideoDetailsInfo instance, unlike the static SmallVideoInfo below.
     */
    public class SmallShowVideo {
        private String authorId;
        private String avatar;
        /**
         * commentNums, duration, size and watchedTimes are Strings, so any arithmetic on them has
         * to parse them first.
         */
        private String commentNums;
        private String coverImage;
        private String duration;
        private String fileId;
        /**
         * giveThumbsNums and hasBeenCollected are longs here, while
         * SmallVideoListData.VideoCoverInfo holds the same-named values as Strings. Moving a value
         * between the two types needs a conversion.
         */
        private long giveThumbsNums;
        private long hasBeenCollected;
        private String id;
        /**
         * The boolean fields keep their is prefix, but the setters drop it: setConnection writes
         * isConnection and setPraise writes isPraise, and the getters are isConnection() and
         * isPraise().
         */
        private boolean isConnection;
        private boolean isPraise;
        private String nickname;
        private String recRequestId;
        /**
         * score is an int and has no counterpart in VideoCoverInfo.
         */
        private int score;
        private String size;
        private String synchronizedTime;
        private String title;
        private String url;
        private String watchedTimes;

        public String getAuthorId() {
            return this.authorId;
        }

        public String getAvatar() {
            return this.avatar;
        }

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

        public long getGiveThumbsNums() {
            return this.giveThumbsNums;
        }

        public long getHasBeenCollected() {
            return this.hasBeenCollected;
        }

        public String getId() {
            return this.id;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getRecRequestId() {
            return this.recRequestId;
        }

        public int getScore() {
            return this.score;
        }

        public String getSize() {
            return this.size;
        }

        public String getSynchronizedTime() {
            return this.synchronizedTime;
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

        public boolean isConnection() {
            return this.isConnection;
        }

        public boolean isPraise() {
            return this.isPraise;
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

        public void setConnection(boolean isConnection) {
            this.isConnection = isConnection;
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

        public void setGiveThumbsNums(long giveThumbsNums) {
            this.giveThumbsNums = giveThumbsNums;
        }

        public void setHasBeenCollected(long hasBeenCollected) {
            this.hasBeenCollected = hasBeenCollected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPraise(boolean isPraise) {
            this.isPraise = isPraise;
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

        public void setSynchronizedTime(String synchronizedTime) {
            this.synchronizedTime = synchronizedTime;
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

    /**
     * Static, so it can be created without an outer instance; it holds the video to show and the
     * raw listMedias element.
     */
    public static class SmallVideoInfo {
        private JsonElement listMedias;
        private SmallShowVideo showMedia;

        /**
         * Returns the element as stored, which may be a JSON null, array or object, so callers
         * must check which before reading it.
         */
        public JsonElement getListMedias() {
            return this.listMedias;
        }

        /**
         * Returns null when no show media was set.
         */
        public SmallShowVideo getShowMedia() {
            return this.showMedia;
        }

        public void setListMedias(JsonElement listMedias) {
            this.listMedias = listMedias;
        }

        public void setShowMedia(SmallShowVideo showMedia) {
            this.showMedia = showMedia;
        }
    }
}
