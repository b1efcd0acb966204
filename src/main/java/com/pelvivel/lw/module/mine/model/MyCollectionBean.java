/*
 * Holds one page of collected items together with paging counters (pageCount, pageIndex, pageSize,
 * count, start and end) plus code, message and the item list. The counters are stored as given and
 * never computed from the list, so nothing here keeps data.size() equal to pageSize or count. Each
 * item is a flat thirteen-field record behind getters and setters.
 */
package com.pelvivel.lw.module.mine.model;

import java.util.List;

public class MyCollectionBean {

    private String code;
    private String message;
    /**
     * The paging ints default to 0 when unset. A caller deriving a page count, for example (count
     * + pageSize - 1) / pageSize, which gives (45 + 10 - 1) / 10 = 5 for 45 items at 10 per page,
     * must guard against pageSize 0 to avoid ArithmeticException.
     */
    private int pageCount;
    private int pageIndex;
    private int pageSize;
    private int count;
    /**
     * start and end are stored apart from pageIndex and pageSize, and the bean does not check that
     * end is at least start.
     */
    private int start;
    private int end;
    /**
     * The list reference is kept as given and may be null or empty, so check it before iterating
     * or indexing.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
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

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int commentNums;
        private String coverImage;
        /**
         * createTime is Object here, while the user records in this package type it as String, so
         * read it with an instanceof check rather than a direct cast.
         */
        private Object createTime;
        private String duration;
        private String fileId;
        private int giveThumbsNums;
        /**
         * hasBeenCollected is a String, not a boolean, so test it with equals against the expected
         * text. Boolean.parseBoolean returns true only for "true", ignoring case.
         */
        private String hasBeenCollected;
        private String id;
        private String showWatchedTimes;
        private String title;
        private String url;
        private int watchMode;
        /**
         * The count is named watchedTimes here but watchTimes in HistoryBean.DataBean, so mapping
         * between the two needs the names matched by hand.
         */
        private int watchedTimes;

        public int getCommentNums() {
            return commentNums;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public Object getCreateTime() {
            return createTime;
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

        public String getShowWatchedTimes() {
            return showWatchedTimes;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getWatchMode() {
            return watchMode;
        }

        public int getWatchedTimes() {
            return watchedTimes;
        }

        public void setCommentNums(int commentNums) {
            this.commentNums = commentNums;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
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

        public void setShowWatchedTimes(String showWatchedTimes) {
            this.showWatchedTimes = showWatchedTimes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWatchMode(int watchMode) {
            this.watchMode = watchMode;
        }

        public void setWatchedTimes(int watchedTimes) {
            this.watchedTimes = watchedTimes;
        }
    }
}
