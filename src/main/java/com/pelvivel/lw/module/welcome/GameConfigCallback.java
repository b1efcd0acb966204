/*
 * Handles the game-config response. It sets the bhsp_home_game_show flag and, when that flag is
 * true, stores bhsp_home_game_position from the first entry's startup number. A request failure, a
 * code other than "0", missing or JSON-null data, and an empty list all store false. A null
 * response changes neither key. This callback sends no handler message.
 */
package com.pelvivel.lw.module.welcome;

import android.text.TextUtils;

import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;

import java.util.ArrayList;

/**
 * 获取游戏配置回调
 */
class GameConfigCallback extends LwMainCallback {

    private final WelcomeActivity activity;

    GameConfigCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String error) {
        LogUtils.error(activity.TAG, "error:" + error);
        PreferenceUtils.put("bhsp_home_game_show", false);
    }

    @Override
    public void onResult(BaseResponse data) {
        LogUtils.info(activity.TAG, "channel game:" + JsonUtils.toJson(data));
        if (data != null) {
            // The code is compared as the string "0". TextUtils.equals also accepts a null code,
            // which simply counts as a failure.
            if (TextUtils.equals(data.getCode(), "0") && data.getData() != null && !data.getData().isJsonNull()) {

                ArrayList<CmGameConfigData> gameConfigDataList = JsonUtils.fromJsonList(data.getData().toString(), CmGameConfigData.class);
                if (!ListUtils.isEmpty(gameConfigDataList)) {
                    // Only the first entry is used. If that entry is null, neither key is written,
                    // so any earlier stored values remain.
                    CmGameConfigData configData = gameConfigDataList.get(0);
                    if (configData != null) {
                        PreferenceUtils.put("bhsp_home_game_show", true);
                        PreferenceUtils.put("bhsp_home_game_position", configData.getStartupNumber());
                    }
                } else {
                    PreferenceUtils.put("bhsp_home_game_show", false);
                }

            } else {
                PreferenceUtils.put("bhsp_home_game_show", false);
            }
        }

    }
}
