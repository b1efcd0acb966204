/*
 * Holds one category entry: a label, a numeric id, a sequence number and two flags for refresh and
 * load-more. Each value is read and written through plain getters and setters that do no checks.
 */
package com.pelvivel.lw.module.home.model;

public class CategoryBean {

    private String label;
    private int categoryId;
    private int seq;
    private boolean refresh;
    private boolean loadMore;

    /**
     * Leaves every field at its default: label is null, categoryId and seq are 0, and both flags
     * are false.
     */
    public CategoryBean() {
    }

    public CategoryBean(String label) {
        this.label = label;
    }

    public int getCcategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public int getSeq() {
        return seq;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setCcategoryId(int ccategoryId) {
        this.categoryId = ccategoryId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
