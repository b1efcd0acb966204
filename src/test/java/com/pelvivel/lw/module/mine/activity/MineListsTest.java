/*
 * Robolectric tests for the list screens under the mine section. They cover collections for a
 * logged-in user and for a guest, the expired-token path through login, the no-network view, watch
 * history, notices and feedback. setUp resets the backend, sets a fixed ANDROID_ID and empties the
 * local collection table, so guest rows keyed by device start from nothing. titleAt and rowAt read
 * rows straight from the RecyclerView's view tree. Asynchronous loads are awaited with Wait.until
 * on the activity's backing lists or on backend request counts.
 */
package com.pelvivel.lw.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvivel.lw.Login;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.database.data.CollectionBean;
import com.pelvivel.lw.module.home.activity.VideoInfoActivity;
import com.pelvivel.lw.module.smallvideo.activity.SmallVideoActivity;
import com.pelvivel.lw.user.UserHelper;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MineListsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        // A fixed ANDROID_ID is set before any screen is built; the guest test keys its local rows
        // by UserHelper.getDeviceUuid().
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Clearing local collection rows keeps the guest test's count of two from picking up rows
        // stored by other tests.
        DataBaseManager.INSTANCE.deleteAll(CollectionBean.class);
    }

    /**
     * Builds the minimal video JSON the lists read: id, a title of "video " plus id, and
     * watchMode, which decides which player screen a guest tap opens.
     */
    private static JsonObject video(String id, int watchMode) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("title", "video " + id);
        video.addProperty("watchMode", watchMode);
        return video;
    }

    /**
     * Goes two levels into the RecyclerView's first child to reach the container of rows, so
     * position indexes that container's children directly.
     */
    private static String titleAt(RecyclerView list, int position) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        return ((TextView) rows.getChildAt(position).findViewById(R.id.collection_title)).getText().toString();
    }

    /**
     * Same view path as titleAt, returning the row itself so a test can click it.
     */
    private static View rowAt(RecyclerView list, int position) {
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    /**
     * Simulates an upward swipe from y 500 to 200 in 50 px steps, all with one timestamp, to
     * trigger load-more.
     */
    private static void pullUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        for (int y = 450; y >= 200; y -= 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void loggedInCollectionsComeInPagesAndEditSelectAllDeleteRemovesThem() {
        Login.as(backend, "13812345678");
        LinkedHashMap<String, JsonObject> mine = new LinkedHashMap<>();
        // Twelve collected videos are inserted as v1 to v12. The first page holds ten with v12
        // first, and the second page adds the remaining two.
        for (int i = 1; i <= 12; i++) {
            mine.put("v" + i, video("v" + i, 0));
        }
        backend.home.collections.put("1", mine);
        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        Wait.until(() -> activity.mShowCollectionData.size() == 10);
        assertEquals("newest first", "video v12", titleAt(list, 0));

        // The first load-more is made to fail. After failures are cleared, a retry must still ask
        // for pageIndex 1, showing the failed request did not advance the page.
        backend.failing.add("/api/sorceMedia/myCollections");
        pullUp(activity.xRefreshView);
        Wait.until(() -> backend.requestsTo("/api/sorceMedia/myCollections").size() == 2);
        backend.failing.clear();
        // Pulls again only while the count is still two, so polling stops sending load-more
        // gestures once the retry is out.
        Wait.until(() -> {
            if (backend.requestsTo("/api/sorceMedia/myCollections").size() == 2) {
                pullUp(activity.xRefreshView);
            }
            return activity.mShowCollectionData.size() == 12;
        });
        assertEquals("a failed load-more skips no page", 1,
                backend.requestsTo("/api/sorceMedia/myCollections").get(2).integer("pageIndex", -1));

        // Edit mode shows the bottom bar; the checkbox selects all and delete must empty the
        // backend map. The wait then expects a fourth collections request, the reload after
        // deleting.
        activity.findViewById(R.id.clear_or_edit_connections_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.delete).performClick();
        Wait.until(() -> mine.isEmpty() && backend.requestsTo("/api/sorceMedia/myCollections").size() == 4);
        Wait.until(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertTrue(activity.mShowCollectionData.isEmpty());
    }

    @Test
    public void anExpiredTokenOpensTheLoginScreenAndTheLoginReloadsTheList() {
        Login.as(backend, "13812345678");
        // A stale token stored under phone plus TOKEN must send the screen to login instead of
        // showing data.
        PreferenceUtils.put("13812345678TOKEN", "stale");
        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The collection is seeded only now, so the row awaited at the end has to come from a load
        // made after the login.
        backend.home.collections.put("1", new LinkedHashMap<>(Map.of("v1", video("v1", 0))));
        // The login screen is built from the exact intent the collections screen started.
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13812345678");
        login.findViewById(R.id.tv_getsms).performClick();
        Wait.until(() -> backend.users.smsCodes.containsKey("13812345678"));
        ((EditText) login.findViewById(R.id.edt_sms)).setText(backend.users.smsCodes.get("13812345678"));
        login.mBt_login.performClick();
        Wait.until(() -> activity.mShowCollectionData.size() == 1);
    }

    @Test
    public void guestCollectionsAreThisDevicesRowsNewestFirstAndTapsOpenByWatchMode() {
        // Two rows belong to this device and one to another owner. Only this device's two must be
        // listed, with s1, added last, first.
        String device = UserHelper.getDeviceUuid();
        DataBaseManager.INSTANCE.add(new CollectionBean(null, device, video("v1", 0).toString(), "v1", 0L));
        DataBaseManager.INSTANCE.add(new CollectionBean(null, device, video("s1", 1).toString(), "s1", 0L));
        DataBaseManager.INSTANCE.add(new CollectionBean(null, "someone-else", video("x", 0).toString(), "x", 0L));
        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_recycler);
        // Asserted without waiting, so guest rows must be in place as soon as setup returns.
        assertEquals(2, activity.mShowCollectionData.size());
        assertEquals("video s1", titleAt(list, 0));

        // s1 has watchMode 1 and must open the small-video player; v1 has watchMode 0 and must
        // open video info.
        rowAt(list, 0).performClick();
        assertEquals(SmallVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rowAt(list, 1).performClick();
        assertEquals(VideoInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.clear_or_edit_connections_mode).performClick();
        // In edit mode a row tap must start no screen. Select-all then delete removes both of this
        // device's rows from the list and the database but keeps the other owner's row.
        rowAt(list, 1).performClick();
        assertNull("nothing opens in edit mode", shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.delete).performClick();
        assertTrue(activity.mShowCollectionData.isEmpty());
        assertFalse(DataBaseManager.INSTANCE.isCollectionVideoInDB("v1"));
        assertTrue("other owners' rows stay", DataBaseManager.INSTANCE.isCollectionVideoInDB("x"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void withoutANetworkALoggedInUserSeesTheNoNetworkView() {
        Login.as(backend, "13812345678");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. One collections request is still
        // expected, then the no-network view shows and the edit toggle is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        Wait.until(() -> backend.requestsTo("/api/sorceMedia/myCollections").size() == 1);
        Wait.until(() -> activity.findViewById(R.id.no_network).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.clear_or_edit_connections_mode).getVisibility());
    }

    @Test
    public void watchHistoryListsWhatWasPlayedRetryReloadsAndClearEmptiesIt() {
        Login.as(backend, "13812345678");
        // User 1's history starts with one entry; a second entry inserted at the front must appear
        // only after the retry button reloads.
        List<Map<String, Object>> history = new ArrayList<>();
        Map<String, Object> entry = new HashMap<>();
        entry.put("mediaId", "v1001");
        entry.put("title", "雨后的西湖");
        entry.put("watchMode", 0);
        history.add(entry);
        backend.media.history.put(1, history);
        WatchHistoryActivity activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_list);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);

        Map<String, Object> more = new HashMap<>(entry);
        more.put("mediaId", "s001");
        history.add(0, more);
        activity.findViewById(R.id.refresh_net).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        // Clearing must empty the list, drop user 1's history from the backend and show the empty
        // view.
        activity.findViewById(R.id.clear_history).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(backend.media.history.containsKey(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void pullingDownLoadsTheNoticesAndNoneShowsTheEmptyView() {
        // No login is done; the notices list is expected to hold two entries from the backend's
        // initial data.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Wait.until(() -> activity.mMsgList.size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.msg_empty).getVisibility());

        // With the notices emptied, a downward drag from y 10 to 400 in 60 px steps triggers
        // pull-to-refresh, and the empty result must show the empty view.
        backend.mine.notices.clear();
        View refresh = activity.findViewById(R.id.msg_refresh);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 400; y += 60) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
        Wait.until(() -> activity.mMsgList.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msg_empty).getVisibility());
    }

    @Test
    public void feedbackCountsCharactersClosesOnSuccessAndStaysWhenRefused() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.edt_content);
        // Whitespace-only content is refused with the submit-failed toast and the screen stays
        // open.
        content.setText("   ");
        activity.findViewById(R.id.bt_submit).performClick();
        Wait.until(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        content.setText("播放页能加个倍速吗");
        // The counter shows characters typed against the 140 limit: the nine-character text gives
        // 9/140.
        assertEquals("9/140", activity.mTv_count.getText().toString());
        activity.findViewById(R.id.bt_submit).performClick();
        Wait.until(activity::isFinishing);
        assertEquals("播放页能加个倍速吗", backend.mine.feedback.get(0).get("content"));
    }
}
