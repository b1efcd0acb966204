/*
 * Drives the welcome screen under Robolectric against the Backend started in setUp, checking that
 * each path out of it ends on the main screen's first tab. Tests build the activity, wait with
 * Wait.until for startup work, then advance the main looper's clock with idleFor to run the splash
 * countdown. Edits to backend.config and backend.failing come before an activity is built, so its
 * startup requests see them.
 */
package com.pelvivel.lw.module.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelvivel.lw.Wait;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
    }

    /**
     * Every exit must start MainActivity with tab0 and finish. getNextStartedActivity takes the
     * intent off Robolectric's list, so a second call sees only starts made after this check.
     */
    private static void assertOpensMainOnTab0(WelcomeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab0", next.getStringExtra("tab"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seedConfigShowsTheSplashAdCountingDownUntilSkip() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Wait.until(() -> activity.adContainer.getChildCount() > 0);

        assertEquals(View.VISIBLE, activity.startAdContent.getVisibility());
        // The label is the seconds left, then the skip text: 3 at first, and 2 after one second of
        // looper time.
        assertEquals("3跳过", activity.skipAd.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2跳过", activity.skipAd.getText().toString());
        assertEquals(6, APIConfig.SMALL_DEFAULT_PAGE_SIZE);
        assertEquals(5, APIConfig.HOME_DEFAULT_PAGE_SIZE);
        assertEquals("true", PreferenceUtils.get("home_video_ad_on", ""));
        assertEquals("13800000000", PreferenceUtils.get("customer_phone", ""));
        assertEquals("http://h5.videoapp.example/splash.png", PreferenceUtils.get("splash_url", ""));
        // This flag is awaited rather than asserted at once, since it may be written after the
        // other values.
        Wait.until(() -> Boolean.TRUE.equals(PreferenceUtils.get("bhsp_home_game_show", false)));
        assertEquals(3, PreferenceUtils.get("bhsp_home_game_position", 0));

        activity.skipAd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMainOnTab0(activity);
        // Five more seconds outlasts the 3-second countdown, so a timer left running would have
        // started another activity; null shows the skip stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the stopped countdown opens nothing more", null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theEndOfTheCountdownOpensTheMainScreen() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Wait.until(() -> activity.adContainer.getChildCount() > 0);
        // Four seconds outlasts the 3-second countdown, so its end alone must open the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertOpensMainOnTab0(activity);
    }

    @Test
    public void withoutAnAdTheSplashGoesStraightOn() {
        backend.config.appConfig = new ArrayList<>();
        WelcomeActivity empty = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Wait.until(empty::isFinishing);
        assertOpensMainOnTab0(empty);
        Wait.until(() -> Boolean.TRUE.equals(PreferenceUtils.get("bhsp_home_game_show", false)));

        // Both startup requests fail here. The screen must still go on, and the game flag must be
        // written false: the wait's default of true makes an unwritten flag fail the check.
        backend.failing.add("/lwAppConfig/listConfig");
        backend.failing.add("/v1/advertise/getMiniGameConfig");
        WelcomeActivity failed = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Wait.until(failed::isFinishing);
        assertOpensMainOnTab0(failed);
        Wait.until(() -> Boolean.FALSE.equals(PreferenceUtils.get("bhsp_home_game_show", true)));

        backend.reset();
        // The old appstart_id_show entry is removed first so that TRUE is the only value; with it
        // set, no ad view may be added.
        backend.config.appConfig.removeIf(item -> item.get("confCode").equals("appstart_id_show"));
        backend.config.appConfig.add(java.util.Map.of("confCode", "appstart_id_show", "confValue", "TRUE"));
        WelcomeActivity switchedOff = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Wait.until(switchedOff::isFinishing);
        assertEquals(0, switchedOff.adContainer.getChildCount());
        assertOpensMainOnTab0(switchedOff);
    }

    @Test
    public void theTabExtraOpensThatTab() {
        // tab2 must select the mine tab. A later tab1 intent passed to onNewIntent must then move
        // the selection to the small video tab.
        Intent intent = new Intent().putExtra("tab", "tab2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.findViewById(com.pelvivel.mitang.R.id.tab_mine).isSelected());

        main.onNewIntent(new Intent().putExtra("tab", "tab1"));
        assertTrue(main.findViewById(com.pelvivel.mitang.R.id.tab_small_video).isSelected());
        assertTrue(!main.findViewById(com.pelvivel.mitang.R.id.tab_mine).isSelected());
    }
}
