/*
 * Decides whether MineFragment's game-center section, gameCenterInfo, is shown. A non-empty
 * CmGameConfigData list under code "0" makes the section visible and calls the fragment's
 * getGameListConfig. Every other outcome, including a network failure, hides the section.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;

import java.util.ArrayList;

class GameTitleCallback extends LwMainCallback {

    final MineFragment fragment;

    GameTitleCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String err) {
        LogUtils.e(MineFragment.TAG, "error:" + err);
        if (fragment.gameCenterInfo != null) {
            fragment.gameCenterInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "game title:" + JsonUtils.toJson(response));
        // Below Android 5.0 (Lollipop) the section is always hidden, whatever the response says.
        // The inner null check is needed because this branch is also taken when gameCenterInfo is
        // null.
        if (null == response || fragment.gameCenterInfo == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (fragment.gameCenterInfo != null) {
                fragment.gameCenterInfo.setVisibility(View.GONE);
            }
            return;
        }
        if (TextUtils.equals(response.getCode(), "0")
                && response.getData() != null && !response.getData().isJsonNull()) {
            ArrayList<CmGameConfigData> data = JsonUtils.fromJsonList(response.getData().toString(),
                    CmGameConfigData.class);
            if (ListUtils.isEmpty(data)) {
                fragment.gameCenterInfo.setVisibility(View.GONE);
            } else {
                fragment.gameCenterInfo.setVisibility(View.VISIBLE);
                // The follow-up config request runs only once the section is visible, so an empty
                // or failed response never triggers it.
                fragment.getGameListConfig();
            }
        } else {
            fragment.gameCenterInfo.setVisibility(View.GONE);
        }
    }
}
