/*
 * Fills MineFragment's game list from a server response and shows or hides gameRecycler. On code
 * "0" with non-null JSON data, the data is parsed into CmGameConfigData entries that replace
 * gameList before the recycler's adapter is notified. A failure, any other code or an empty list
 * hides the recycler.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;

import java.util.ArrayList;

class GameListCallback extends LwMainCallback {

    final MineFragment fragment;

    GameListCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String err) {
        LogUtils.e(MineFragment.TAG, "error:" + err);
        if (fragment.gameRecycler != null) {
            fragment.gameRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "game list:" + JsonUtils.toJson(response));
        // When the recycler is null, this returns without touching gameList.
        if (null == response || fragment.gameRecycler == null) return;
        if (TextUtils.equals(response.getCode(), "0")
                && response.getData() != null && !response.getData().isJsonNull()) {
            ArrayList<CmGameConfigData> data = JsonUtils.fromJsonList(response.getData().toString(),
                    CmGameConfigData.class);
            if (ListUtils.isEmpty(data)) {
                fragment.gameRecycler.setVisibility(View.GONE);
                return;
            }
            fragment.gameRecycler.setVisibility(View.VISIBLE);
            // The list is cleared and refilled in place rather than reassigned, so the fragment
            // keeps the same list object.
            fragment.gameList.clear();
            fragment.gameList.addAll(data);
            // An adapter must already be set on gameRecycler when a successful response arrives.
            fragment.gameRecycler.getAdapter().notifyDataSetChanged();
        } else {
            fragment.gameRecycler.setVisibility(View.GONE);
        }
    }
}
