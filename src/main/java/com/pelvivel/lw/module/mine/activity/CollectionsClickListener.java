/*
 * Reloads the first page of collections (size 10, index 0) when the network is available. In
 * either case it then has the activity update its view.
 */
package com.pelvivel.lw.module.mine.activity;

import android.view.View;

import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.NetworkUtils;

class CollectionsClickListener implements View.OnClickListener {
    final CollectionsActivity activity;

    CollectionsClickListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(this.activity.getApplicationContext())) {
            this.activity.getCollectionData(UserHelper.getUserId(), 10, 0);
        }

        this.activity.updateView();
    }
}
