/*
 * Hosts one player and one control layer inside a black container. It turns the controller's
 * commands into player calls and fans each state change out to the controller, the subclass hook
 * and an optional listener. setVideo must come before startPlay. startPlay creates the player,
 * registers this view as the single active one in VideoViewManager and prepares asynchronously,
 * and onPrepared then restores saved progress and starts playback. Playing time is summed between
 * play and pause or completion and reported on completion. Progress is saved on pause or release
 * and cleared on completion. Full screen moves the container into the Activity's content view and
 * back.
 */
package com.pelvivel.lw.ijkPlayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.ijkPlayer.listener.OnPlayOperationListener;
import com.pelvivel.lw.ijkPlayer.listener.OnVideoViewStateChangeListener;
import com.pelvivel.lw.ijkPlayer.listener.PlayerEventListener;
import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.ijkPlayer.util.PlayerUtils;
import com.pelvivel.lw.ijkPlayer.util.ProgressUtil;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 播放视图：持有播放器与控制器，执行控制器的播放操作，并把播放状态回传给监听者。
 * 播放状态：0 空闲、1 准备中、2 已准备、3 播放中、4 暂停、5 播放完成、-1 出错；
 * 另有事件 12 重播、13 点击播放、14 继续播放。播放器状态：10 普通、11 全屏。
 */
public abstract class BaseIjkVideoView extends FrameLayout implements PlayerEventListener, OnPlayOperationListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_REPLAY = 12;
    public static final int STATE_CLICK_PLAY = 13;
    public static final int STATE_RESUME = 14;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private static final String TAG = "BaseIjkVideoView";

    IjkPlayer mMediaPlayer;
    StandardVideoController mVideoController;
    BaseVideoBean baseVideoBean;
    /**
     * Set to a fresh random UUID each time startPlay creates a player, so it identifies one play
     * session; it starts empty.
     */
    public String oncePlayId = "";
    /** 渲染视图与控制器所在的容器，全屏时移到 Activity 的内容区 */
    final FrameLayout mPlayerContainer;

    /**
     * Null until setVideo runs; startPlay does nothing while it is null.
     */
    private String mCurrentUrl;
    /**
     * Only real states below 12 are stored here; event codes pass through notifyPlayState without
     * changing it.
     */
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private OnVideoViewStateChangeListener mStateChangeListener;
    /**
     * Milliseconds of playing time accumulated since construction or the last clearTotalTime;
     * playingSince is the uptime at which the current playing stretch began.
     */
    private long totalPlayTime;
    private long playingSince;

    public BaseIjkVideoView(Context context) {
        this(context, null);
    }

    public BaseIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(0xFF000000);
        // The container fills this view; startFullScreen detaches it from here and stopFullScreen
        // puts it back.
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 播放器创建后由子类接上渲染视图 */
    protected abstract void onPlayerCreated();

    /** 播放器释放后由子类移除渲染视图 */
    protected abstract void onPlayerReleased();

    protected void onPlayStateChanged(int playState) {
    }

    public void setVideoController(StandardVideoController controller) {
        // Removing the previous controller first keeps a single control layer in the container,
        // and the new one is pointed back at this view for its button commands.
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        controller.setMediaPlayer(this);
        controller.setTitle(getTitle());
        mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideo(BaseVideoBean videoBean) {
        // A new video first releases any existing player. That saves progress for the old URL and
        // returns to IDLE, so the next startPlay builds a fresh player.
        if (mMediaPlayer != null) {
            release();
        }
        baseVideoBean = videoBean;
        mCurrentUrl = videoBean.getUrl();
        if (mVideoController != null) {
            mVideoController.setTitle(videoBean.getTitle());
        }
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    private void notifyPlayState(int playState) {
        // Event codes 12 to 14 are forwarded but not stored. For example, resuming sends 14 while
        // the stored state stays 4 until play sets 3. The order is controller, then subclass hook,
        // then listener.
        if (playState < STATE_REPLAY) {
            mCurrentPlayState = playState;
        }
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        onPlayStateChanged(playState);
        if (mStateChangeListener != null) {
            mStateChangeListener.onPlayStateChanged(playState);
        }
    }

    private void notifyPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mStateChangeListener != null) {
            mStateChangeListener.onPlayerStateChanged(playerState);
        }
    }

    public void start() {
        startPlay();
    }

    public void pause() {
        pausePlay();
    }

    public void release() {
        finishPlay();
    }

    // ---- OnPlayOperationListener ----

    @Override
    public void startPlay() {
        if (mCurrentUrl == null) {
            return;
        }
        // IDLE and ERROR build a new player, PAUSED resumes, and PLAYBACK_COMPLETED rewinds to 0
        // and plays. PREPARING, PREPARED and PLAYING fall to the default branch, so repeated taps
        // during preparation do nothing.
        switch (mCurrentPlayState) {
            case STATE_IDLE:
            case STATE_ERROR:
                notifyPlayState(STATE_CLICK_PLAY);
                oncePlayId = UUID.randomUUID().toString();
                // Registering with the manager before the player is created releases any other
                // view that was playing.
                VideoViewManager.instance().setCurrentVideoPlayer(this);
                mMediaPlayer = new IjkPlayer(this);
                // The subclass attaches its render view before the data source is set and
                // preparation begins.
                onPlayerCreated();
                mMediaPlayer.setDataSource(mCurrentUrl);
                mMediaPlayer.prepareAsync();
                // Preparation finishes asynchronously, in onPrepared.
                notifyPlayState(STATE_PREPARING);
                break;
            case STATE_PAUSED:
                notifyPlayState(STATE_RESUME);
                play();
                break;
            case STATE_PLAYBACK_COMPLETED:
                notifyPlayState(STATE_REPLAY);
                // A completed player is not released, so it can be rewound and used again.
                mMediaPlayer.seekTo(0);
                play();
                break;
            default:
                break;
        }
    }

    private void play() {
        mMediaPlayer.start();
        // Marks the start of a playing stretch for stopCounting.
        playingSince = SystemClock.uptimeMillis();
        notifyPlayState(STATE_PLAYING);
    }

    private void stopCounting() {
        // Only a stretch that is actually playing is counted, so a call while paused adds nothing;
        // for example, playing from uptime 10000 to 25000 adds 15000 ms.
        if (mCurrentPlayState == STATE_PLAYING) {
            totalPlayTime += SystemClock.uptimeMillis() - playingSince;
        }
    }

    @Override
    public void pausePlay() {
        if (mCurrentPlayState == STATE_PLAYING) {
            // stopCounting must run before the state changes to PAUSED, because it only counts
            // while the stored state is PLAYING.
            stopCounting();
            mMediaPlayer.pause();
            // The position is saved under the URL so that onPrepared can resume from it later.
            ProgressUtil.saveProgress(mCurrentUrl, mMediaPlayer.getCurrentPosition());
            notifyPlayState(STATE_PAUSED);
        }
    }

    @Override
    public void finishPlay() {
        // Leaving full screen first returns the container to this view before the render view is
        // removed.
        if (mCurrentPlayerState == PLAYER_FULL_SCREEN) {
            stopFullScreen();
        }
        if (mMediaPlayer != null) {
            // Progress is kept only for a started, unfinished video; a completed one has already
            // had its progress cleared.
            if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PAUSED) {
                stopCounting();
                ProgressUtil.saveProgress(mCurrentUrl, mMediaPlayer.getCurrentPosition());
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            onPlayerReleased();
            // Returning to IDLE lets the next startPlay create a new player; when no player
            // exists, nothing is notified.
            notifyPlayState(STATE_IDLE);
        }
    }

    @Override
    public void openFullScreen() {
        startFullScreen();
    }

    @Override
    public void exitFullScreen() {
        stopFullScreen();
    }

    @Override
    public void dragSeek(int second) {
        if (mMediaPlayer != null) {
            // The controller passes whole seconds and the player takes milliseconds, so 56 becomes
            // 56000.
            mMediaPlayer.seekTo(second * 1000L);
        }
    }

    // ---- PlayerEventListener ----

    @Override
    public void onPrepared() {
        notifyPlayState(STATE_PREPARED);
        // A saved position is restored only if it lies strictly inside the video, such as 30000 in
        // a 120000 ms video. A value of 0, or one at or past the end, plays from the beginning.
        long saved = ProgressUtil.getSavedProgress(mCurrentUrl);
        if (saved > 0 && saved < mMediaPlayer.getDuration()) {
            mMediaPlayer.seekTo(saved);
        }
        play();
        // History is requested on every successful preparation, including a retry after an error.
        addHistory();
    }

    @Override
    public void onCompletion() {
        // Counting stops before the state leaves PLAYING, and clearing the saved position makes a
        // later play start from the beginning.
        stopCounting();
        ProgressUtil.clearSavedProgress(mCurrentUrl);
        // The report uses the total accumulated since construction or the last clearTotalTime.
        reportPlayTime();
        notifyPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        LogUtils.e(TAG, "play error: " + mCurrentUrl);
        // The failed player is dropped so that startPlay from ERROR builds a new one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            onPlayerReleased();
        }
        notifyPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        LogUtils.d(TAG, "info " + what + "," + extra);
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
    }

    /**
     * 登录用户开始播放时记录观看历史
     */
    private void addHistory() {
        // Runs only for a logged-in user with a video set; the callback receives this view and the
        // video id.
        if (!UserHelper.isLoggedIn() || baseVideoBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("mediaId", baseVideoBean.getId());
        params.put("title", baseVideoBean.getTitle());
        params.put("coverImage", baseVideoBean.getCoverImage());
        params.put("url", baseVideoBean.getUrl());
        params.put("duration", baseVideoBean.getDuration());
        params.put("watchMode", baseVideoBean.getWatchMode());
        BusinessRequest.request(RequestConstants.ADD_PLAY_HISTORY, params, new AddHistoryCallback(this, baseVideoBean.getId()));
    }

    /**
     * 播放完成时上报本次观看时长（秒）
     */
    private void reportPlayTime() {
        // Under one second nothing is sent; otherwise milliseconds are truncated to whole seconds,
        // so 65432 ms reports 65.
        if (baseVideoBean == null || totalPlayTime < 1000) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        params.put("deviceId", UserHelper.getDeviceUuid());
        params.put("mediaId", baseVideoBean.getId());
        params.put("playTime", totalPlayTime / 1000);
        BusinessRequest.request(RequestConstants.SCORE_MEDIA_TIME, params, new VideoHttpCallback(this));
    }

    public void clearTotalTime() {
        totalPlayTime = 0;
        // Resetting playingSince means a stretch already in progress counts only from now.
        playingSince = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public long getCurrentPosition() {
        // With no player these return 0, which the controller treats as an unknown duration.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    public IjkPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public String getTitle() {
        return baseVideoBean == null ? "" : baseVideoBean.getTitle();
    }

    public String getmCurrentUrl() {
        return mCurrentUrl;
    }

    // ---- 全屏 ----

    public boolean isFullScreen() {
        return mCurrentPlayerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        startFullScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void startFullScreen(int orientation) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        // The orientation is requested even when already in full screen, so switching between
        // landscape and reverse landscape only rotates and moves no views.
        activity.setRequestedOrientation(orientation);
        if (isFullScreen()) {
            return;
        }
        // The container is moved, not copied, into the Activity content, so the render view and
        // controller keep their state.
        removeView(mPlayerContainer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notifyPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !isFullScreen()) {
            return;
        }
        // Restores portrait, then detaches the container from the content view and adds it back
        // here.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notifyPlayerState(PLAYER_NORMAL);
    }

    /**
     * 全屏时返回键退出全屏
     */
    public boolean onBackPressed() {
        // Returns true when the back press was used to leave full screen.
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    /**
     * The activity argument is unused; portrait leaves full screen and each landscape enters it
     * with the matching orientation.
     */
    void onOrientationPortrait(Activity activity) {
        stopFullScreen();
    }

    void onOrientationLandscape(Activity activity) {
        startFullScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void onOrientationReverseLandscape(Activity activity) {
        startFullScreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
