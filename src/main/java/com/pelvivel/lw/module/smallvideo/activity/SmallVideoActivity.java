/*
 * Plays one small video. onCreate sets up the player and title, then takes the id from the
 * "videoId" extra or falls back to "mediaId", and asks for the video's details. A successful reply
 * is turned into a BaseVideoBean and handed to the IjkVideoView. The player is paused in onPause
 * and released in onDestroy, and it gets first refusal on back presses.
 */
package com.pelvivel.lw.module.smallvideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.ijkPlayer.player.IjkVideoView;
import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoDetailsInfo;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放一条小视频：列表进入带 "videoId"，收藏/历史进入带 "mediaId" 与 "mediaTitle"
 */
public class SmallVideoActivity extends Activity {

    private IjkVideoView videoView;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video);
        videoView = findViewById(R.id.video_view);
        // The controller must be attached before playback starts in play().
        videoView.setVideoController(new StandardVideoController(this));
        titleText = findViewById(R.id.media_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String videoId = getIntent().getStringExtra("videoId");
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to
        // "mediaId". If both extras are absent, a null id is still sent.
        if (TextUtils.isEmpty(videoId)) {
            videoId = getIntent().getStringExtra("mediaId");
        }
        String title = getIntent().getStringExtra("mediaTitle");
        // Shows the title passed in at once and never displays null. play() later replaces it with
        // the server's title.
        titleText.setText(title == null ? "" : title);
        loadDetails(videoId);
    }

    private void loadDetails(String videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mediaId", videoId);
        params.put("uid", UserHelper.getUserId());
        BusinessRequest.request(RequestConstants.SMALL_VIDEO_DETAILS_URL, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                SmallVideoDetailsInfo info = JsonUtils.fromJson(result, SmallVideoDetailsInfo.class);
                // Success needs a parsed object, code "0000", non-null data and non-null
                // showMedia. Any other case shows the server message when one exists, otherwise a
                // generic failure text.
                if (info == null || !"0000".equals(info.getCode()) || info.getData() == null
                        || info.getData().getShowMedia() == null) {
                    ToastUtils.show(info == null || info.getMessage() == null ? "视频加载失败" : info.getMessage());
                    return;
                }
                play(info.getData().getShowMedia());
            }

            @Override
            public void onFailed(Exception e) {
                ToastUtils.show("视频加载失败");
            }
        });
    }

    private void play(SmallVideoDetailsInfo.SmallShowVideo show) {
        BaseVideoBean bean = new BaseVideoBean();
        bean.setId(show.getId());
        // Watch mode is fixed at 1 for every video played here.
        bean.setWatchMode(1);
        bean.setUrl(show.getUrl());
        bean.setTitle(show.getTitle());
        bean.setDuration(show.getDuration());
        bean.setCoverImage(show.getCoverImage());
        titleText.setText(show.getTitle());
        videoView.setVideo(bean);
        // The bean must be set before startPlay, which reads it.
        videoView.startPlay();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first. The activity closes only when the player returns false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so it lets go of its resources while the
        // activity is still intact.
        videoView.release();
        super.onDestroy();
    }
}
