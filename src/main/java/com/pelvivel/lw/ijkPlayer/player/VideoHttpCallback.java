/*
 * HTTP callback for a BaseIjkVideoView that only logs the raw response string; the request url is
 * ignored.
 */
package com.pelvivel.lw.ijkPlayer.player;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.HttpCallback;

class VideoHttpCallback extends HttpCallback {
    final BaseIjkVideoView videoView;

    VideoHttpCallback(BaseIjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onResult(String result, String url) {
        LogUtils.log("BaseIjkVideoView", "result --->" + result);
    }
}
