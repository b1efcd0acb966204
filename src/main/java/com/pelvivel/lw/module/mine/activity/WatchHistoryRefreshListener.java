/*
 * Click handler that, when the network is available, asks WatchHistoryActivity to reload history
 * from page 0 for the current user. It then refreshes that activity's view state whether or not a
 * reload was requested.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.NetworkUtils;

class WatchHistoryRefreshListener implements View.OnClickListener {
    final WatchHistoryActivity activity;

    WatchHistoryRefreshListener(WatchHistoryActivity watchHistoryActivity) {
        this.activity = watchHistoryActivity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.getHistoryData(UserHelper.getUserId(), 0);
        }
        activity.updateView();
    }
}
