/*
 * Robolectric tests for the mine tab inside MainActivity. They cover login state and history, the
 * game centre and banner, the lottery entry, feed ads, upload of game play time and the navigation
 * entries. open() builds MainActivity with the tab extra tab2 and takes the MineFragment
 * registered under that tag, so tests reach the fragment's fields directly. setUp resets the
 * backend, fixes the ANDROID_ID and stores the mine ad switch and id before any screen is built.
 * Loads are asynchronous, so checks poll with Wait.until on fragment state or backend request
 * counts.
 */
package com.pelvivel.lw.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.cmgame.activity.GameActivity;
import com.pelvivel.lw.Login;
import com.pelvivel.lw.Wait;
import com.pelvivel.lw.module.mine.activity.AccountManagerActivity;
import com.pelvivel.lw.module.mine.activity.CollectionsActivity;
import com.pelvivel.lw.module.mine.activity.FeedBackActivity;
import com.pelvivel.lw.module.mine.activity.GameCenterActivity;
import com.pelvivel.lw.module.mine.activity.MessageActivity;
import com.pelvivel.lw.module.mine.activity.PhoneLoginActivity;
import com.pelvivel.lw.module.mine.activity.SettingActivity;
import com.pelvivel.lw.module.mine.activity.WatchHistoryActivity;
import com.pelvivel.lw.module.mine.model.LotteryData;
import com.pelvivel.lw.module.welcome.MainActivity;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.mitang.R;
import com.tuia.ad.TuiaAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private Backend backend;
    private MainActivity activity;
    private MineFragment fragment;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Stored before open() so the tab finds the mine ad enabled with this id.
        PreferenceUtils.put("mine_ad_is_on", "true");
        PreferenceUtils.put("mine_ad_id", "945000004");
    }

    /**
     * Each call builds a new MainActivity and replaces both fields, so a test that reopens checks
     * the new fragment.
     */
    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", "tab2")).setup().get();
        fragment = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginLoggedInShowsTheUserAndSixHistoryItemsAndAnExpiredTokenLogsOut() {
        open();
        assertEquals(View.VISIBLE, fragment.mMine_login_layout.getVisibility());
        fragment.mMine_login_layout.performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Login.as(backend, "13812345678");
        List<Map<String, Object>> history = new ArrayList<>();
        // Eight history entries are seeded but the tab is expected to keep six, starting with the
        // first in backend order.
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("mediaId", "v" + i);
            entry.put("title", "历史 " + i);
            history.add(entry);
        }
        backend.media.history.put(1, history);
        // The tab was built logged out, so refreshUserInfo is called after Login.as to load the
        // name, invitation code and history.
        fragment.refreshUserInfo();
        Wait.until(() -> fragment.mHistoryBeanData.size() == 6);
        assertEquals("小糖", text(fragment.userName));
        assertEquals("邀请码:MT1001", text(fragment.mTv_invitation_code));
        assertEquals(View.VISIBLE, fragment.mMine_login_done_layout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_layout).getVisibility());
        assertEquals("历史 1", fragment.mHistoryBeanData.get(0).getTitle());
        fragment.mMine_login_done_layout.performClick();
        assertEquals(AccountManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A stale token must make the next refresh log the user out and show the login layout
        // again.
        PreferenceUtils.put("13812345678TOKEN", "stale");
        fragment.refreshUserInfo();
        Wait.until(() -> fragment.mMine_login_layout.getVisibility() == View.VISIBLE);
        assertTrue(!UserHelper.isLoggedIn());
    }

    @Test
    public void theGameCentreSectionFollowsTheBackendAndTheBannerShowsTheLargerType() {
        open();
        // The default config gives two games and two banners. The first banner must be the type-10
        // entry, and the indicator draws one dot per banner.
        Wait.until(() -> fragment.gameList.size() == 2 && fragment.bannerList.size() == 2);
        assertEquals(View.VISIBLE, fragment.gameCenterInfo.getVisibility());
        assertEquals(2, fragment.gameRecycler.getAdapter().getItemCount());
        assertEquals(10, fragment.bannerList.get(0).getType());
        assertEquals(2, fragment.bannerPagerIndicator.getRoundCount());
        assertEquals(View.VISIBLE, fragment.bannerAdLayout.getVisibility());

        // Removing the type-1 entries leaves no games. After waiting for the request count the
        // reopen brings, the game centre must be hidden.
        backend.config.gameConfig.removeIf(entry -> ((Number) entry.get("type")).intValue() == 1);
        open();
        Wait.until(() -> backend.requestsTo("/v1/advertise/getMiniGameConfig").size() == 5);
        Wait.until(() -> true);
        assertEquals(View.GONE, fragment.gameCenterInfo.getVisibility());

        // With the config request failing, both the banner and the game centre end up hidden.
        backend.failing.add("/v1/advertise/getMiniGameConfig");
        open();
        Wait.until(() -> backend.requestsTo("/v1/advertise/getMiniGameConfig").size() == 7);
        Wait.until(() -> fragment.bannerAdLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, fragment.gameCenterInfo.getVisibility());
    }

    @Test
    public void theLotteryShowsWithItsDataAndATapRecordsTheDraw() {
        open();
        // The lottery data arrives as the layout's tag with three draws. A tap opens the lottery
        // page and lowers the count to two, and the backend records one draw under "device:" plus
        // the device UUID.
        Wait.until(() -> fragment.lotteryLayout.getTag() instanceof LotteryData);
        assertEquals(View.VISIBLE, fragment.lotteryLayout.getVisibility());
        assertEquals(3, ((LotteryData) fragment.lotteryLayout.getTag()).getOwnerLotteryTimes());

        fragment.lotteryLayout.performClick();
        assertEquals("http://h5.videoapp.example/lottery", TuiaAd.getLastOpenedUrl());
        Wait.until(() -> ((LotteryData) fragment.lotteryLayout.getTag()).getOwnerLotteryTimes() == 2);
        assertEquals(Integer.valueOf(1), backend.mine.draws.get("device:" + UserHelper.getDeviceUuid()));
    }

    @Test
    public void fourDistinctFeedAdsAreShownAndADownloadReachesItsLabel() {
        open();
        ViewGroup ads = activity.findViewById(R.id.ad_list);
        // Four ad rows with four distinct titles are expected. The row whose button shows the
        // download label changes it to the install label after a click.
        Wait.until(() -> ads.getChildCount() == 4);
        Set<String> titles = new HashSet<>();
        TextView download = null;
        for (int i = 0; i < 4; i++) {
            titles.add(text(ads.getChildAt(i).findViewById(R.id.mine_ad_title)));
            TextView button = ads.getChildAt(i).findViewById(R.id.mine_ad_button);
            if ("立即下载".equals(text(button))) {
                download = button;
            }
        }
        assertEquals(4, titles.size());
        download.performClick();
        assertEquals("点击安装", text(download));
    }

    @Test
    public void aGamePlayedFromTheCentreHasItsTimeUploaded() {
        Login.as(backend, "13812345678");
        open();
        // A game started by id paoku stays open for three seconds of looper time and is then
        // closed with back. The backend must get one play record with that id, playTime 3 and uid
        // 1.
        Intent game = new Intent().putExtra(GameActivity.EXTRA_GAME_ID, "paoku");
        GameActivity playing = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        playing.onBackPressed();
        Wait.until(() -> backend.config.gamePlays.size() == 1);
        assertEquals("paoku", backend.config.gamePlays.get(0).get("gameId").getAsString());
        assertEquals(3, backend.config.gamePlays.get(0).get("playTime").getAsInt());
        assertEquals(1, backend.config.gamePlays.get(0).get("uid").getAsInt());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        open();
        // entries and screens are parallel arrays: each entry id is clicked and must start the
        // screen at the same index.
        int[] entries = {R.id.entry_collections, R.id.entry_messages, R.id.entry_feedback, R.id.entry_settings,
                R.id.entry_game_center, R.id.history_more};
        Class<?>[] screens = {CollectionsActivity.class, MessageActivity.class, FeedBackActivity.class,
                SettingActivity.class, GameCenterActivity.class, WatchHistoryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
