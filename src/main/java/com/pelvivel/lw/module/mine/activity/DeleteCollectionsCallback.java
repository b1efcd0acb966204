/*
 * Handles the reply to deleting collection items. On any result it removes the given items from
 * the adapter, updates the view and reloads the first page. A failed request only logs and updates
 * the view.
 */
package com.pelvivel.lw.module.mine.activity;

import android.util.Log;

import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.util.LogUtils;

import java.util.List;

class DeleteCollectionsCallback extends HttpCallback {
    final CollectionsActivity activity;
    final List items;

    DeleteCollectionsCallback(CollectionsActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onFailed(Exception e) {
        LogUtils.e("deleteCollections", "e:" + e);
        this.activity.updateView();
    }

    @Override
    public void onResult(String result, String url) {
        Log.d("onResult", "result: " + result);
        // The reply body is not checked, so the items are removed locally whenever the server
        // answers. The reload from page 0 then replaces the list with the server's data.
        this.activity.collectionAdapter.removeItems(this.items);
        this.activity.updateView();
        this.activity.getCollectionData(UserHelper.getUserId(), 10, 0);
    }
}
