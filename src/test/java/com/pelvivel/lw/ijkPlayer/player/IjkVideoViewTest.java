package com.pelvivel.lw.ijkPlayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.lw.Login;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.ijkPlayer.listener.OnVideoViewStateChangeListener;
import com.pelvivel.lw.ijkPlayer.ui.StandardVideoController;
import com.pelvivel.lw.ijkPlayer.util.ProgressUtil;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.module.home.model.PlayEvent;
import com.pelvivel.lw.module.welcome.MainActivity;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {

    private Backend backend;
    private Activity activity;
    private IjkVideoView view;
    private StandardVideoController controller;
    /**
     * Both state callbacks append to this one list. It holds player and play states interleaved,
     * in the order they arrive.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();
    private final List<String> played = new ArrayList<>();

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        // Cleared so that each test starts with no saved playback position.
        ProgressUtil.clearAllSavedProgress();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new IjkVideoView(activity);
        controller = new StandardVideoController(activity);
        view.setVideoController(controller);
        activity.setContentView(view);
        view.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                states.add(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        controller.setOnProgressListener(new StandardVideoController.onProgressListener() {
            @Override
            public void onSeekProgress(String oldProgress, String newProgress, String orOrigin, boolean isForward) {
            }

            @Override
            public void playCurrentTime(long currentTime) {
                progress.add(currentTime);
            }
        });
        // Registering makes onPlay receive PlayEvent posts. It must stay paired with the
        // unregister in tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPlay(PlayEvent event) {
        played.add(event.videoId);
    }

    /**
     * Builds a minimal video. Its title and URL are derived from the id. watchMode decides whether
     * a PlayEvent is expected.
     */
    private static BaseVideoBean video(String id, int watchMode) {
        BaseVideoBean bean = new BaseVideoBean();
        bean.setId(id);
        bean.setWatchMode(watchMode);
        bean.setTitle("video " + id);
        bean.setUrl("http://mvvideo.videoapp.example/video/" + id + ".mp4");
        return bean;
    }

    private void playUntilPlaying(BaseVideoBean bean) {
        view.setVideo(bean);
        view.startPlay();
        // Wait.until idles the main looper between short sleeps until isPlaying is true, failing
        // after ten seconds.
        Wait.until(view::isPlaying);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aVideoPlaysPausesResumesSeeksAndCompletes() {
        playUntilPlaying(video("v1001", 0));
        assertEquals(30000, view.getDuration());
        long start = view.getCurrentPosition();
        advance(2000);
        long paused = view.getCurrentPosition();
        // Two seconds of simulated time move the position by exactly 2000 ms.
        assertEquals(2000, paused - start);
        assertTrue("progress reaches playCurrentTime", progress.size() >= 2 && progress.get(progress.size() - 1) > start);

        view.pausePlay();
        advance(1000);
        // While paused, 1000 ms of looper time leave the position where it was.
        assertEquals(paused, view.getCurrentPosition());
        view.startPlay();
        // dragSeek(25) lands at 25000 ms of a 30000 ms video, so the argument is read as seconds
        // here and not as a percentage (25% would be 7500).
        view.dragSeek(25);
        assertEquals(25000, view.getCurrentPosition());
        // From 25000 ms, 6000 ms pass the 30000 ms end, so playback completes. The list is every
        // state seen up to completion.
        advance(6000);
        assertEquals(List.of(13, 1, 2, 3, 4, 14, 3, 5), states);

        view.startPlay();
        assertTrue("replay starts from the beginning", view.getCurrentPosition() < 100);
        // The replay appends 12 and then 3 after the eight earlier entries, at indexes 8 and 9.
        assertEquals(List.of(12, 3), states.subList(8, 10));
    }

    @Test
    public void aLoggedInPlayAddsHistoryAndPostsPlayEventsForWatchModeZeroOnly() {
        // After this, preferences hold the phone and the user's id, nickname and a fresh token, so
        // later requests count as logged in.
        Login.as(backend, "13812345678");

        playUntilPlaying(video("v1002", 0));
        Wait.until(() -> played.size() == 1);
        assertEquals("v1002", played.get(0));
        playUntilPlaying(video("v1003", 1));
        // Waits for the history that the backend keys by 1 to hold two entries, one for each play.
        // Index 0 holds the newest, v1003.
        Wait.until(() -> backend.media.history.get(1).size() == 2);
        // A condition that is already true makes Wait.until idle the main looper once. Any
        // PlayEvent for the watch-mode-1 video would be delivered before played is checked.
        Wait.until(() -> true);
        assertEquals(List.of("v1002"), played);
        assertEquals("v1003", backend.media.history.get(1).get(0).get("mediaId"));

        // With the token overwritten, the next play's request is expected to end in a logout and a
        // jump to MainActivity with the tab extra "tab2".
        PreferenceUtils.put("13812345678TOKEN", "stale-token");
        view.release();
        playUntilPlaying(video("v1004", 0));
        Wait.until(() -> !UserHelper.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab2", next.getStringExtra("tab"));
    }

    @Test
    public void orientationBandsSwitchFullScreenButNotWithin300ms() throws InterruptedException {
        playUntilPlaying(video("v1001", 0));
        // The listener is called directly with angles in degrees, since no sensor feeds it under
        // Robolectric.
        view.mOrientationEventListener.onOrientationChanged(270);
        assertTrue(view.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        view.mOrientationEventListener.onOrientationChanged(0);
        // 0 arrives within 300 ms of the switch at 270, so it is ignored and the view stays full
        // screen.
        assertTrue("too soon after the last change", view.isFullScreen());

        // Real sleeps, not looper time, separate the calls: the 300 ms guard is expected to pass
        // on wall-clock time.
        Thread.sleep(350);
        view.mOrientationEventListener.onOrientationChanged(80);
        // 80 keeps full screen but flips it to reverse landscape. 180 changes nothing. 350 leaves
        // full screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        Thread.sleep(350);
        view.mOrientationEventListener.onOrientationChanged(180);
        assertTrue("no band for upside down", view.isFullScreen());
        Thread.sleep(350);
        view.mOrientationEventListener.onOrientationChanged(350);
        assertFalse(view.isFullScreen());
        // Only two states follow playback: 11 on entering full screen and 10 on leaving it. The
        // flip at 80 adds none.
        assertEquals(List.of(13, 1, 2, 3, 11, 10), states);
    }

    @Test
    public void withTheSwitchOnCompletionShowsTheAdUntilClosed() {
        // These three preferences turn the completion ad on and give it an id and a five-second
        // duration.
        PreferenceUtils.put("H_video_compelted_ad_is_on", "true");
        PreferenceUtils.put("H_video_compelted_ad_id", "945000002");
        PreferenceUtils.put("H_video_compelted_ad_duration", "5");
        playUntilPlaying(video("v1001", 0));
        // 30000 ms of looper time play the 30-second video to its end, which shows the ad in place
        // of the completion view.
        advance(30000);
        View adHolder = controller.findViewById(R.id.holder_ad_content);
        View complete = controller.findViewById(R.id.complete_container);
        TextView label = controller.findViewById(R.id.ad_time);
        assertEquals(View.VISIBLE, adHolder.getVisibility());
        assertEquals(View.GONE, complete.getVisibility());
        assertEquals("5s | 关闭广告", label.getText().toString());
        advance(1000);
        // The label counts down one second per simulated second, from the stored 5.
        assertEquals("4s | 关闭广告", label.getText().toString());

        // Clicking the label closes the ad early and brings back the completion container.
        label.performClick();
        assertEquals(View.GONE, adHolder.getVisibility());
        assertEquals(View.VISIBLE, complete.getVisibility());

        view.startPlay();
        advance(30000);
        assertEquals(View.VISIBLE, adHolder.getVisibility());
        // Loading another video ends the running ad. After 7000 ms, more than the five-second
        // countdown, the holder and the completion view are both hidden.
        playUntilPlaying(video("v1002", 0));
        advance(7000);
        assertEquals("a new video ends the old ad and its countdown", View.GONE, adHolder.getVisibility());
        assertEquals(View.GONE, complete.getVisibility());
    }
}
