/*
 * Robolectric tests for the small-video tab of MainActivity. They cover paging with pull gestures,
 * the events uploaded for videos scrolled past, opening and playing a video, the not-interested
 * action and the gift icon. setUp sets the page size to 4 and turns on a list ad at position 1, so
 * a page becomes five items with the ad at index 1. It then opens tab1 and waits for
 * SmallVideoManager's shared list, which the tests read alongside the RecyclerView rows. drag
 * scripts a five-step touch gesture and idles the main looper so its effects run before the caller
 * waits.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.pelvivel.lw.Login;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.ijkPlayer.player.IjkVideoView;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.activity.SmallVideoActivity;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoListData;
import com.pelvivel.lw.module.smallvideo.model.VideoOrAdData;
import com.pelvivel.lw.module.welcome.MainActivity;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SmallVideoTabTest {

    private Backend backend;
    private MainActivity activity;
    private SmallVideoFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Four videos plus one ad make five items per page, hence the waits for 5 and then 10.
        APIConfig.SMALL_DEFAULT_PAGE_SIZE = 4;
        PreferenceUtils.put("small_video_list_ad_is_on", "true");
        PreferenceUtils.put("small_video_list_ad_id", "945000003");
        PreferenceUtils.put("small_video_list_ad_positon", "1");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", "tab1")).setup().get();
        fragment = (SmallVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("tab1");
        list = activity.findViewById(R.id.small_list);
        Wait.until(() -> SmallVideoManager.INSTANCE.getVideoList().size() == 5);
    }

    /**
     * Moves from fromY to toY in five equal steps; for example, 600 to 300 sends moves at 540,
     * 480, 420, 360 and 300.
     */
    private static void drag(View view, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reaches rows two levels inside the RecyclerView's first child, so position indexes laid-out
     * rows.
     */
    private ViewGroup row(int position) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    /**
     * Casts the shared list item to a video, which fails on an ad item, so callers pass video
     * positions such as 0, 2 and 5, never 1.
     */
    private String videoId(int position) {
        Object data = SmallVideoManager.INSTANCE.getVideoList().get(position).getData();
        return ((SmallVideoListData.VideoCoverInfo) data).getId();
    }

    private void loadSecondPage() {
        // An upward drag on the refresh view loads the next page, bringing the list to ten items.
        drag(fragment.refreshView, 100, 600, 300);
        Wait.until(() -> SmallVideoManager.INSTANCE.getVideoList().size() == 10);
    }

    @Test
    public void theTabShowsTheFirstPagePullDownRefreshesAndPullUpAddsTheNextPage() {
        assertTrue(SmallVideoManager.INSTANCE.getVideoList().get(1).getData() instanceof TTFeedAd);
        assertEquals("s001", videoId(0));
        assertEquals(5, ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildCount());

        loadSecondPage();
        assertEquals("s005", videoId(5));
        // The second request asks for pageIndex 1. The following downward drag from 50 to 400
        // refreshes with pageIndex 0 and brings the list back to one page.
        assertEquals(1, backend.requestsTo("/media/newRecommendfind").get(1).integer("pageIndex", -1));

        drag(fragment.refreshView, 100, 50, 400);
        Wait.until(() -> backend.requestsTo("/media/newRecommendfind").size() == 3);
        Wait.until(() -> SmallVideoManager.INSTANCE.getVideoList().size() == 5);
        assertEquals(0, backend.requestsTo("/media/newRecommendfind").get(2).integer("pageIndex", -1));
    }

    @Test
    public void dragsUploadTheVideosPassedOverUpAndDown() {
        loadSecondPage();
        // Dragging the list up must report the videos passed over as click_7: a JSON array of id
        // and title that starts at s001, reaches s008 and leaves out the ad id. Dragging back down
        // then reports click_6.
        drag(list, 100, 700, 300);
        Wait.until(() -> backend.config.eventCodes().contains("click_7"));
        String passed = backend.config.events.get(backend.config.eventCodes().indexOf("click_7"))
                .getAsJsonObject("params").get("video_id").getAsString();
        assertTrue(passed, passed.startsWith("[{\"id\":\"s001\",\"title\":\"晨跑的柯基\"},{\"id\":\"s002\""));
        assertTrue("the last rows passed over are in it", passed.contains("s008"));
        assertFalse("ads are skipped", passed.contains("945000003"));
        assertFalse(backend.config.eventCodes().contains("click_6"));

        drag(list, 100, 300, 700);
        Wait.until(() -> backend.config.eventCodes().contains("click_6"));
    }

    @Test
    public void aTapOpensThatVideoWhichPlays() {
        // Row 2 and list item 2 must be the same video. Its id travels as the videoId extra, and
        // the player requests that detail and starts playing.
        row(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmallVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(videoId(2), next.getStringExtra("videoId"));
        SmallVideoActivity player = Robolectric.buildActivity(SmallVideoActivity.class, next).setup().get();
        IjkVideoView videoView = player.findViewById(R.id.video_view);
        Wait.until(videoView::isPlaying);
        assertEquals(videoId(2), backend.requestsTo("/media/microMediaDetail").get(0).string("mediaId"));
    }

    @Test
    public void notInterestedRemovesTheVideoForAUserAndToastsForAGuest() {
        // For a guest the tap only shows the delete tip toast. After login the same tap removes
        // s001 from the shared list, records it as user 1's dislike and leaves four items.
        row(0).findViewById(R.id.small_dislike).performClick();
        assertEquals(activity.getString(R.string.delete_video_tip), ShadowToast.getTextOfLatestToast());

        Login.as(backend, "13812345678");
        row(0).findViewById(R.id.small_dislike).performClick();
        Wait.until(() -> !listed("s001"));
        assertEquals(java.util.Set.of("s001"), backend.home.dislikes.get("1"));
        assertEquals(4, SmallVideoManager.INSTANCE.getVideoList().size());
    }

    /**
     * Scans the shared list for a video with this id, skipping ad items, which hold other data
     * types.
     */
    private static boolean listed(String id) {
        for (VideoOrAdData item : SmallVideoManager.INSTANCE.getVideoList()) {
            if (item.getData() instanceof SmallVideoListData.VideoCoverInfo
                    && id.equals(((SmallVideoListData.VideoCoverInfo) item.getData()).getId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theGiftIconShowsWithItsLinkAndHidesOnFailure() {
        // The gift icon shows once the general ad config loads, with its link kept as the view
        // tag.
        Wait.until(() -> fragment.giftImage.getVisibility() == View.VISIBLE);
        assertEquals("http://h5.videoapp.example/gift", fragment.giftImage.getTag());

        backend.failing.add("/v1/advertise/config/generalAdInfo");
        // The request is sent directly with a callback bound to the same fragment, so a failure
        // must hide the icon without reopening the tab.
        BusinessRequest.request(RequestConstants.GENERAL_RED_AD, new HashMap<String, Object>(), new GiftAdCallback(fragment));
        Wait.until(() -> fragment.giftImage.getVisibility() == View.GONE);
    }
}
