/*
 * Holds a result whose data is a list of history records, each a flat set of sixteen fields behind
 * getters and setters. The wrapper keeps the list reference it is given, so changes made later
 * through that same list show up through getData. Each record carries both an Object _id and a
 * String id as separate fields with separate accessors, and nothing links them, so setting one
 * leaves the other untouched.
 */
package com.pelvivel.lw.module.mine.model;

import java.util.List;

public class HistoryBean {

    private String code;
    private String message;
    /**
     * Unlike the single-record wrappers, this holds a List. It is null until setData runs and may
     * be empty, so check both before calling get(0).
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static nested, so records exist independently of any outer HistoryBean.
     */
    public static class DataBean {

        private Object _id;
        private Object avatar;
        private String coverImage;
        /**
         * duration, height and width are Strings, so arithmetic needs parsing first:
         * Integer.parseInt("720") gives 720, while a blank or non-numeric value throws
         * NumberFormatException.
         */
        private String duration;
        private String height;
        private String id;
        private Object lastWatchTime;
        private String mediaId;
        /**
         * reportTimes is Object while watchTimes is int, so the two counts need different
         * handling: the first may be null or of any type, and the second reads 0 when unset.
         */
        private Object reportTimes;
        /**
         * showWatchedTimes is a separate String from the int watchTimes. Neither is derived from
         * the other, so both must be set to stay in step.
         */
        private String showWatchedTimes;
        private String title;
        private String url;
        private String userId;
        private int watchMode;
        private int watchTimes;
        private String width;

        public Object getAvatar() {
            return avatar;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDuration() {
            return duration;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public Object getLastWatchTime() {
            return lastWatchTime;
        }

        public String getMediaId() {
            return mediaId;
        }

        public Object getReportTimes() {
            return reportTimes;
        }

        public String getShowWatchedTimes() {
            return showWatchedTimes;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUserId() {
            return userId;
        }

        public int getWatchMode() {
            return watchMode;
        }

        public int getWatchTimes() {
            return watchTimes;
        }

        public String getWidth() {
            return width;
        }

        /**
         * The accessors for _id keep the underscore as get_id and set_id, next to getId and setId,
         * which serve the other id field.
         */
        public Object get_id() {
            return _id;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastWatchTime(Object lastWatchTime) {
            this.lastWatchTime = lastWatchTime;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public void setReportTimes(Object reportTimes) {
            this.reportTimes = reportTimes;
        }

        public void setShowWatchedTimes(String showWatchedTimes) {
            this.showWatchedTimes = showWatchedTimes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWatchMode(int watchMode) {
            this.watchMode = watchMode;
        }

        public void setWatchTimes(int watchTimes) {
            this.watchTimes = watchTimes;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void set_id(Object _id) {
            this._id = _id;
        }
    }
}
