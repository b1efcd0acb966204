/*
 * Handles the server reply to an add-history request for one video. On code "0000" it posts a
 * PlayEvent through EventBus, but only when the view's video has watch mode 0. On code "a100007"
 * it passes the view's context to UserHelper's token-expired handling.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.text.TextUtils;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.home.model.PlayEvent;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.user.UserHelper;

import org.greenrobot.eventbus.EventBus;

class AddHistoryCallback extends LwMainCallback {
    final BaseIjkVideoView videoView;
    final String videoId;
    AddHistoryCallback(BaseIjkVideoView videoView,String videoId) {
        this.videoView = videoView;
        this.videoId = videoId;
    }

    @Override
    public void onResult(BaseResponse response) {
        // This log runs before the null check below.
        LogUtils.log("addHistory", "addHistory------->" + JsonUtils.toJson(response)+",videoId---->"+videoId);
        if (response != null) {
            String code = response.getCode();
            if (TextUtils.equals(code, "0000")) {

                if(videoView.baseVideoBean.getWatchMode() == 0){
                    PlayEvent playEvent = new PlayEvent();
                    // The event carries the id from the view's current bean, not the videoId this
                    // callback was built with.
                    playEvent.videoId = videoView.baseVideoBean.getId();
                    EventBus.getDefault().post(playEvent);
                }
            } else if (TextUtils.equals(code, "a100007")) {
                UserHelper.handleTokenExpired(videoView.getContext());
            }
        }
    }
}
