/*
 * Handles one page of the user's collections for CollectionsActivity. The caller's loadType
 * decides which refresh indicator is stopped and whether the list is replaced (0) or appended to
 * (any other value). After every result the adapter is notified and the activity updates its view.
 * An expired login (code "a100007") sends the user to log in.
 */
package com.pelvivel.lw.module.mine.activity;

import android.text.TextUtils;

import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.model.MyCollectionBean;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;

import java.util.List;

class CollectionsCallback extends HttpCallback {
    final CollectionsActivity activity;
    /**
     * 0 means a first-page refresh; any other value means load more.
     */
    final int loadType;

    CollectionsCallback(CollectionsActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onFailed(Exception e) {
        if (this.loadType == 0) {
            this.activity.xRefreshView.stopRefresh();
        } else {
            this.activity.xRefreshView.stopLoadMore();
        }

        this.activity.updateView();
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.d(CollectionsActivity.TAG, "我的收藏: " + result);
        MyCollectionBean bean = JsonUtils.fromJson(result, MyCollectionBean.class);
        if (this.loadType == 0) {
            this.activity.xRefreshView.stopRefresh();
        } else {
            this.activity.xRefreshView.stopLoadMore();
        }

        if (bean != null && bean.getCode() != null && bean.getCode().equals("0000")) {
            // The server's page index is stored so the next load-more asks for the page after it.
            this.activity.currentpageIndex = bean.getPageIndex();
            List<MyCollectionBean.DataBean> data = bean.getData();
            if (this.loadType == 0) {
                // A refresh clears before adding, so page 0 replaces the old rows; load more keeps
                // them and appends.
                this.activity.mShowCollectionData.clear();
                this.activity.mShowCollectionData.addAll(data);
            } else {
                this.activity.mShowCollectionData.addAll(data);
            }
        } else if (bean != null && TextUtils.equals(bean.getCode(), "a100007")) {
            // LoginExpiredRunnable runs on the UI thread to open login and reload the first page
            // afterwards.
            this.activity.runOnUiThread(new LoginExpiredRunnable(this));
        }

        // The adapter is notified on every result, including non-success codes, so the list
        // redraws from whatever mShowCollectionData now holds.
        this.activity.collectionAdapter.notifyDataSetChanged();
        this.activity.updateView();
    }
}
