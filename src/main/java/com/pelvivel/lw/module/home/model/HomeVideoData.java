/*
 * Bundles one batch of home video items with the category id they belong to. Flags record whether
 * the batch came from a pull refresh or a load-more, and a third flag is named isDaGuan.
 */
package com.pelvivel.lw.module.home.model;

import java.util.List;

public class HomeVideoData {

    private boolean isPullRefresh;//是否下拉刷新
    private boolean isLoadMore;//是否滑动到底部
    /**
     * setHomeVideoList stores the list by reference, so later changes made through the caller's
     * list show up here. The field stays null until that setter runs.
     */
    private List<HomeMedia> homeVideoList;
    private boolean isDaGuan;
    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public List<HomeMedia> getHomeVideoList() {
        return homeVideoList;
    }

    public boolean isDaGuan() {
        return isDaGuan;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDaGuan(boolean daGuan) {
        isDaGuan = daGuan;
    }

    public void setHomeVideoList(List<HomeMedia> homeVideoList) {
        this.homeVideoList = homeVideoList;
    }
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }
}
