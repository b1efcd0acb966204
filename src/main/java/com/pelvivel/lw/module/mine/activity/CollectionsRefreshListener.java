package com.pelvivel.lw.module.mine.activity;

import com.andview.refreshview.XRefreshView;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.NetworkUtils;

class CollectionsRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final CollectionsActivity activity;

    CollectionsRefreshListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        super.onLoadMore(isSilence);
        // The next page is requested without raising the index; a successful response replaces it
        // with the server's page index, so a failed load-more asks for the same page again.
        LogUtils.e(CollectionsActivity.TAG, "currentpageIndex:" + this.activity.currentpageIndex);
        this.activity.getCollectionData(UserHelper.getUserId(), 10, this.activity.currentpageIndex + 1);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // With no network the view is only refreshed and no request is made.
        if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            this.activity.getCollectionData(UserHelper.getUserId(), 10, 0);
        } else {
            this.activity.updateView();
        }

        // The tracking event fires on every pull-down, whether the reload ran or not.
        NiuBuriedManager.getInstance().trackClickEvent("click_6", "personal_3", "我的收藏", "", "下划刷新");
    }

    @Override
    public void onRelease(float direction) {
        super.onRelease(direction);
    }
}
