package com.pelvivel.lw.module.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.JsonObject;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.ijkPlayer.player.IjkVideoView;
import com.pelvivel.lw.ijkPlayer.util.ProgressUtil;
import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.home.activity.VideoInfoActivity;
import com.pelvivel.lw.module.home.model.HomeMedia;
import com.pelvivel.lw.module.mine.activity.GameCenterActivity;
import com.pelvivel.lw.module.welcome.MainActivity;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private Backend backend;
    private MainActivity activity;
    private VideoRecyclerViewAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        ProgressUtil.clearAllSavedProgress();
        // A static field, so it must be set before the activity is built and reads it.
        APIConfig.HOME_DEFAULT_PAGE_SIZE = 10;
        PreferenceUtils.put("home_video_ad_on", "true");
        PreferenceUtils.put("home_video_list_ad_id", "945000001");
        // The stored "2" is the index of adapter.data where the ad row is inserted.
        PreferenceUtils.put("home_video_list_ad_position", "2");
        PreferenceUtils.put("bhsp_homepage_goto_detail", "true");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", "tab0")).setup().get();
        list = activity.findViewById(R.id.home_list);
        adapter = (VideoRecyclerViewAdapter) list.getAdapter();
        Wait.until(() -> adapter.data.size() == 7);
    }

    private View row(int position) {
        // The rows are read from the ViewGroup inside the list's first child. The tests treat its
        // child index as the adapter index.
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheVideosOfTheBackendWithAnAdRowAtTheStoredPosition() {
        assertTrue(adapter.data.get(2) instanceof TTFeedAd);
        assertEquals("v1001", ((HomeMedia) adapter.data.get(0)).getId());
        // Row 0 is v1001, shown with 8 comments and 120 praises.
        assertEquals("评论 8", text(0, R.id.comment));
        assertEquals("120", text(0, R.id.praise_count));
        assertEquals(((TTFeedAd) adapter.data.get(2)).getTitle(), text(2, R.id.ad_title));

        row(2).findViewById(R.id.ad_image).performClick();
        // Clicking the ad image sends an analytics event coded ad_click_1, which the backend
        // records asynchronously.
        Wait.until(() -> backend.config.eventCodes().contains("ad_click_1"));
        // events and eventCodes share indexes, so the code's position finds its event and the ad
        // id in its params.
        JsonObject click = backend.config.events.get(backend.config.eventCodes().indexOf("ad_click_1"));
        assertEquals("945000001", click.getAsJsonObject("params").get("ad_id").getAsString());
    }

    @Test
    public void withTheGameSwitchOnTheGameEntrySitsAtItsPositionAndOpensTheGameCentre() {
        assertFalse("switched off: no entry", adapter.data.contains(VideoRecyclerViewAdapter.GAME_ENTRY));
        // The switches are read when the activity is built, so a second MainActivity is built
        // after they are set.
        PreferenceUtils.put("bhsp_home_game_show", true);
        PreferenceUtils.put("bhsp_home_game_position", 3);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", "tab0")).setup().get();
        list = activity.findViewById(R.id.home_list);
        adapter = (VideoRecyclerViewAdapter) list.getAdapter();
        // With the entry at index 3 after the ad at index 2, the list grows to eight items.
        Wait.until(() -> adapter.data.size() == 8);
        assertTrue(adapter.data.get(2) instanceof TTFeedAd);
        assertSame(VideoRecyclerViewAdapter.GAME_ENTRY, adapter.data.get(3));

        row(3).performClick();
        assertEquals(GameCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void praiseAndCollectToggleTheIconTheCountTheDatabaseAndTheBackend() {
        row(0).findViewById(R.id.praise_layout).performClick();
        row(0).findViewById(R.id.collect_layout).performClick();
        // Running the looper lets the click handlers finish their UI updates before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // One tap each turns 120 praises into 121 and 35 collections into 36. The second taps
        // below bring both back.
        assertEquals("121", text(0, R.id.praise_count));
        assertEquals("36", text(0, R.id.collect_count));
        assertTrue(DataBaseManager.INSTANCE.isPraiseInDB("v1001"));
        assertTrue(DataBaseManager.INSTANCE.isCollectionVideoInDB("v1001"));
        // praises are keyed by video id. collections has a single entry whose list holds this
        // tap's collection.
        Wait.until(() -> backend.home.praises.containsKey("v1001") && !backend.home.praises.get("v1001").isEmpty()
                && backend.home.collections.size() == 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("35 + 1", 1, backend.home.collections.values().iterator().next().size());

        row(0).findViewById(R.id.praise_layout).performClick();
        row(0).findViewById(R.id.collect_layout).performClick();
        assertEquals("120", text(0, R.id.praise_count));
        assertEquals("35", text(0, R.id.collect_count));
        assertFalse(DataBaseManager.INSTANCE.isPraiseInDB("v1001"));
        assertFalse(DataBaseManager.INSTANCE.isCollectionVideoInDB("v1001"));
        Wait.until(() -> backend.home.praises.get("v1001").isEmpty()
                && backend.home.collections.values().iterator().next().isEmpty());
    }

    private void reportRow1() {
        row(1).findViewById(R.id.more).performClick();
        ((ViewGroup) adapter.morePopup.getContentView()).getChildAt(0).performClick();
        // Cleared so the wait sees the popup opened by this report, not one left over from the
        // earlier call.
        adapter.complainsPopup = null;
        Wait.until(() -> adapter.complainsPopup != null && adapter.complainsPopup.isShowing());
        LinearLayout reasons = (LinearLayout) adapter.complainsPopup.getContentView();
        assertEquals("色情低俗", ((TextView) reasons.getChildAt(0)).getText().toString());
        // The first reason reads 色情低俗. Clicking child 1 picks the second reason.
        reasons.getChildAt(1).performClick();
    }

    @Test
    public void reportingPicksAReasonShowsSuccessAndASecondReportToastsTheMessage() {
        reportRow1();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("举报成功", shadowOf(success).getTitle().toString());
        success.dismiss();

        // A second report on the same video is refused with a toast, and the backend keeps a
        // single report.
        reportRow1();
        Wait.until(() -> "您已举报过该视频".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.home.reports.size());
    }

    @Test
    public void dislikingAnAdRowRemovesIt() {
        row(2).findViewById(R.id.ad_dislike).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dislike dialog's first content group holds the reasons. Clicking the first one
        // removes the ad.
        ViewGroup words = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) words.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the ad, six items remain, and the video with 41 comments moves up to index 2.
        assertEquals(6, adapter.data.size());
        assertFalse(adapter.data.get(2) instanceof TTFeedAd);
        assertEquals("评论 41", text(2, R.id.comment));
    }

    @Test
    public void aTapOpensTheDetailWhichPlaysAndListsRelatedVideos() {
        // With the detail switch set in setUp, tapping the comment count opens VideoInfoActivity
        // for v1001.
        row(0).findViewById(R.id.comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1001", next.getStringExtra("mediaId"));

        // Built from the captured intent, because Robolectric only records started activities.
        VideoInfoActivity detail = Robolectric.buildActivity(VideoInfoActivity.class, next).setup().get();
        RecyclerView related = detail.findViewById(R.id.related_list);
        IjkVideoView player = detail.findViewById(R.id.video_view);
        Wait.until(() -> related.getAdapter().getItemCount() > 0 && player.isPlaying());
        assertEquals("雨后的西湖", ((TextView) detail.findViewById(R.id.media_title)).getText().toString());
        // The related list holds seven items: five related videos and two ads.
        assertEquals("5 related videos and 2 ads", 7, related.getAdapter().getItemCount());

        // An unknown media id shows a toast instead of a detail page.
        Intent unknown = new Intent().putExtra("mediaId", "nope");
        Robolectric.buildActivity(VideoInfoActivity.class, unknown).setup();
        Wait.until(() -> "视频不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playingPausingAndCompletingARowReachTheAnalyticsWithTheirPlayCodes() {
        IjkVideoView videoView = row(0).findViewById(R.id.video_view);
        videoView.startPlay();
        Wait.until(videoView::isPlaying);
        videoView.pausePlay();
        videoView.startPlay();
        // Start, pause and resume each report a play code. 31 simulated seconds then pass the
        // 30-second end, which should add play_6 and a score for v1001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Wait.until(() -> backend.config.eventCodes().contains("play_6") && backend.scoredVideos.contains("v1001"));
        assertTrue(backend.config.eventCodes().containsAll(List.of("play_1", "play_2", "play_3")));
    }
}
