/*
 * Control layer laid over the player. Its buttons and seek bar call into the attached
 * BaseIjkVideoView, and the view pushes play and player states back through setPlayState and
 * setPlayerState. While playing, a one-second loop refreshes the seek bar and time labels and
 * reports the position. On completion it either shows the replay panel or, when the preference
 * switch is "true", requests one feed ad for the ad area with a close countdown, keeping the video
 * controls hidden until the ad is cleared. setMediaPlayer must be called before any click or
 * progress refresh, since those use the view without a null check.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.ijkPlayer.listener.OnAdAddTimerListener;
import com.pelvivel.lw.ijkPlayer.listener.OnAdPauseCancleListener;
import com.pelvivel.lw.ijkPlayer.player.BaseIjkVideoView;
import com.pelvivel.lw.ttAdvertise.TTAdManagerHolder;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.util.TimeUtils;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.Collections;

/**
 * 播放控制层：播放/暂停、进度、全屏、播放完成后的重播，以及开关打开时的播放完成广告
 */
public class StandardVideoController extends FrameLayout implements OnAdPauseCancleListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private static final long PROGRESS_INTERVAL = 1000;

    final String TAG = "StandardVideoController";

    /**
     * Video controls, ad holder and ad image area; showAdContent and clearAdContent swap
     * visibility between the first two.
     */
    View mVideoContent;
    View mHolderAdContent;
    FrameLayout mAdContent;
    View mCompleteContainer;
    /**
     * countDownTimer is non-null only while an ad countdown exists, and time holds its length in
     * seconds.
     */
    CountDownTimer countDownTimer;
    int time;
    TextView timeTextView;
    /**
     * Row position passed back to onAdAddTimerListener.
     */
    int position;
    OnAdAddTimerListener onAdAddTimerListener;

    private final TextView titleText;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private final TextView currentTimeText;
    private final TextView totalTimeText;
    private final SeekBar seekBar;
    private final View adMoreButton;
    private BaseIjkVideoView mediaPlayer;
    private onProgressListener progressListener;
    private long seekStartPosition;

    /**
     * Reposts itself every second; callers remove it before posting, so only one loop runs.
     */
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * onSeekProgress gets the formatted old and new times, a source label and whether the seek
     * moved forward; playCurrentTime gets the position in milliseconds on each refresh.
     */
    public interface onProgressListener {
        void onSeekProgress(String oldProgress, String newProgress, String orOrigin, boolean isForward);

        void playCurrentTime(long currentTime);
    }

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_standard_controller, this);
        mVideoContent = findViewById(R.id.video_content);
        mHolderAdContent = findViewById(R.id.holder_ad_content);
        mAdContent = findViewById(R.id.ad_content);
        mCompleteContainer = findViewById(R.id.complete_container);
        timeTextView = findViewById(R.id.ad_time);
        adMoreButton = findViewById(R.id.ad_more);
        titleText = findViewById(R.id.video_title);
        playButton = findViewById(R.id.start_play);
        fullScreenButton = findViewById(R.id.full_screen);
        currentTimeText = findViewById(R.id.curr_time);
        totalTimeText = findViewById(R.id.total_time);
        seekBar = findViewById(R.id.seek_bar);
        playButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        findViewById(R.id.replay).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setMediaPlayer(BaseIjkVideoView player) {
        mediaPlayer = player;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnProgressListener(onProgressListener listener) {
        progressListener = listener;
    }

    /**
     * 列表中该行的位置与广告回调
     */
    public void setOnAdAddTimerListener(int position, OnAdAddTimerListener listener) {
        this.position = position;
        this.onAdAddTimerListener = listener;
    }

    public void setPlayState(int playState) {
        switch (playState) {
            case BaseIjkVideoView.STATE_PLAYING:
                // If playback resumes while an ad countdown is active, the ad is closed first.
                if (countDownTimer != null) {
                    clearAdContent();
                }
                playButton.setText("暂停");
                mCompleteContainer.setVisibility(GONE);
                // Removing the callback before posting keeps a single refresh loop.
                removeCallbacks(progressUpdate);
                post(progressUpdate);
                break;
            case BaseIjkVideoView.STATE_PLAYBACK_COMPLETED:
                removeCallbacks(progressUpdate);
                // A last refresh shows the final position after the loop stops.
                updateProgress();
                playButton.setText("播放");
                // The switch is read from preferences as the string "true"; any other value shows
                // the replay panel instead.
                if ("true".equals(PreferenceUtils.get("H_video_compelted_ad_is_on", "false"))) {
                    loadCompleteAd();
                } else {
                    mCompleteContainer.setVisibility(VISIBLE);
                }
                break;
            case BaseIjkVideoView.STATE_PAUSED:
            case BaseIjkVideoView.STATE_IDLE:
            case BaseIjkVideoView.STATE_ERROR:
                removeCallbacks(progressUpdate);
                // Error offers a retry, since startPlay from ERROR builds a new player.
                playButton.setText(playState == BaseIjkVideoView.STATE_ERROR ? "重试" : "播放");
                break;
            default:
                break;
        }
    }

    public void setPlayerState(int playerState) {
        fullScreenButton.setText(playerState == BaseIjkVideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    private void updateProgress() {
        long current = mediaPlayer.getCurrentPosition();
        long duration = mediaPlayer.getDuration();
        if (duration > 0) {
            // Scales milliseconds onto the bar: 30000 of 120000 ms on a 100-step bar gives 25, and
            // 40% buffered gives a secondary value of 40. The block is skipped while the duration
            // is 0, which avoids dividing by zero before preparation.
            seekBar.setProgress((int) (current * seekBar.getMax() / duration));
            seekBar.setSecondaryProgress(mediaPlayer.getMediaPlayer() == null ? 0
                    : mediaPlayer.getMediaPlayer().getBufferedPercentage() * seekBar.getMax() / 100);
        }
        currentTimeText.setText(TimeUtils.formatTime(current));
        totalTimeText.setText(TimeUtils.formatTime(duration));
        if (progressListener != null) {
            progressListener.playCurrentTime(current);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_play) {
            // Toggles on the stored state; startPlay covers the first play, resume and replay.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pausePlay();
            } else {
                mediaPlayer.startPlay();
            }
        } else if (id == R.id.full_screen) {
            if (mediaPlayer.isFullScreen()) {
                mediaPlayer.exitFullScreen();
            } else {
                mediaPlayer.openFullScreen();
            }
        } else if (id == R.id.replay) {
            // Fast double clicks are ignored, so replay is requested once.
            if (!ClickUtils.isFastDoubleClick()) {
                mCompleteContainer.setVisibility(GONE);
                mediaPlayer.startPlay();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the time label, as a preview; progress 45 of 100 on a 125000
            // ms video shows 56250 ms.
            currentTimeText.setText(TimeUtils.formatTime(progress * mediaPlayer.getDuration() / seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop so it does not move the thumb during the drag, and remembers the
        // start position for the seek report.
        seekStartPosition = mediaPlayer.getCurrentPosition();
        removeCallbacks(progressUpdate);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is sent in whole seconds, so 56250 ms seeks to 56 s while the report still uses
        // 56250.
        long target = seekBar.getProgress() * mediaPlayer.getDuration() / seekBar.getMax();
        mediaPlayer.dragSeek((int) (target / 1000));
        if (progressListener != null) {
            progressListener.onSeekProgress(TimeUtils.formatTime(seekStartPosition), TimeUtils.formatTime(target),
                    "拖动进度条", target > seekStartPosition);
        }
        // Refresh resumes only while playing; otherwise setPlayState restarts it on PLAYING.
        if (mediaPlayer.isPlaying()) {
            post(progressUpdate);
        }
    }

    // ---- 播放完成广告 ----

    private void loadCompleteAd() {
        // The ad unit id comes from preferences, defaulting to empty. One ad with 640x320 images
        // is requested, and the result goes to an AdFeedListener that holds this controller.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((String) PreferenceUtils.get("H_video_compelted_ad_id", ""))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        TTAdManagerHolder.getmTTAdNative(getContext()).loadFeedAd(adSlot, new AdFeedListener(this));
    }

    void showAdContent(String imageUrl, TTFeedAd ad) {
        mVideoContent.setVisibility(GONE);
        mHolderAdContent.setVisibility(VISIBLE);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtils.loadWithPlaceholder(getContext(), imageUrl, image);
        mAdContent.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The ad image is registered as the clickable view, and no creative views are passed.
        ad.registerViewForInteraction(mAdContent, Collections.<View>singletonList(image), Collections.<View>emptyList(),
                new AdInteractionListener(this));

        String duration = (String) PreferenceUtils.get("H_video_compelted_ad_duration", "5");
        // A non-numeric preference falls back to 5 seconds. The timer then runs time+1 seconds, so
        // 5 gives 6000 ms with 1000 ms ticks.
        time = ClickUtils.isNumber(duration) ? Integer.parseInt(duration) : 5;
        timeTextView.setText(time + "s | 关闭广告");
        timeTextView.setOnClickListener(new AdCloseClickListener(this, ad));
        adMoreButton.setOnClickListener(new AdMoreClickListener(this, ad));
        countDownTimer = new AdCountDownTimer(this, (time + 1) * 1000L, 1000L);
        countDownTimer.start();
        // Tells the host which row is showing an ad.
        if (onAdAddTimerListener != null) {
            onAdAddTimerListener.showAd(position, ad);
        }
    }

    void clearAdContent() {
        // Stopping and dropping the countdown means setPlayState no longer sees an active ad.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mAdContent.removeAllViews();
        mHolderAdContent.setVisibility(GONE);
        mVideoContent.setVisibility(VISIBLE);
        // hideAd pairs with showAd for the same row position.
        if (onAdAddTimerListener != null) {
            onAdAddTimerListener.hideAd(position);
        }
    }

    /**
     * "了解详情"的弹窗关闭后，广告倒计时从剩余秒数继续
     */
    @Override
    public void cancle() {
        // Restarts only if the ad is still shown and seconds remain, for time seconds without the
        // extra second that showAdContent adds.
        if (mHolderAdContent.getVisibility() == VISIBLE && time > 0) {
            countDownTimer = new AdCountDownTimer(this, time * 1000L, 1000L);
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the refresh loop so it does not keep reposting after the view leaves the window.
        removeCallbacks(progressUpdate);
        super.onDetachedFromWindow();
    }
}
