/*
 * Robolectric tests for the lock-screen widgets. They drive slide-up unlock and pull-down unlock
 * with synthetic touches and record the listener callbacks in a shared list. They check progress
 * values and tip texts, and that touches during an animation are swallowed. They also read the
 * ripple's XML attributes and draw spark frames into a bitmap, scanning it for painted pixels.
 * Animations are advanced by idling the main looper.
 */
package com.dalrerio.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrerio.locker.spark.SparkParticle;
import com.dalrerio.locker.spark.SparkView;
import com.dalrerio.locker.widget.RippleBackground;
import com.dalrerio.locker.widget.TouchPullDownView;
import com.dalrerio.locker.widget.TouchToUnLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.locker.core.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockerWidgetsTest {

    private Activity activity;
    /**
     * JUnit creates a new test instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show(View view) {
        // Filling the activity gives the widget the screen size, which the distance thresholds
        // below depend on.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling runs the pending layout, so positions and sizes are known before any touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // All touches are single-pointer events with no meta state, and down and event time are
        // the same.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Each event is recycled after dispatch, because obtain takes it from a shared pool.
        event.recycle();
    }

    private static float centerX(View v) {
        // Centres are computed in parent coordinates, which match the root view's touch
        // coordinates here.
        return v.getX() + v.getWidth() / 2f;
    }

    private static float centerY(View v) {
        return v.getY() + v.getHeight() / 2f;
    }

    @Test
    public void touchToUnlockReportsProgressSwitchesTheTipAndUnlocksPastTwoThirds() {
        TouchToUnLockView view = new TouchToUnLockView(activity);
        List<Float> progress = new ArrayList<>();
        view.setOnTouchToUnlockListener(new TouchToUnLockView.UnlockListener() {
            public void onTouchStart() { events.add("start"); }
            public void onProgress(float p) { progress.add(p); }
            public void onUnlock() { events.add("unlock"); }
            public void onCancel() { events.add("cancel"); }
        });
        show(view);
        View lock = view.findViewById(R.id.fram_UnLockContainer);
        TextView tip = view.findViewById(R.id.txtv_UnlockTips);
        float x = centerX(lock);
        float y = centerY(lock);
        // The full unlock distance is two thirds of the screen height.
        float max = activity.getResources().getDisplayMetrics().heightPixels * 2f / 3;

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Half the distance keeps the slide-up tip. At 0.7, past two thirds, the tip changes to
        // release-to-unlock.
        touch(view, MotionEvent.ACTION_MOVE, x, y - max * 0.5f);
        assertEquals(activity.getString(R.string.slide_up_to_unlock), tip.getText().toString());
        touch(view, MotionEvent.ACTION_MOVE, x, y - max * 0.7f);
        assertEquals(activity.getString(R.string.release_to_unlock), tip.getText().toString());
        touch(view, MotionEvent.ACTION_MOVE, x, y - max * 1.5f);
        // Dragging 1.5 times the distance is clamped to a progress of 1.0.
        assertEquals(1.0f, progress.get(progress.size() - 1), 0f);
        assertEquals(0.5f, progress.get(0), 0.01f);
        touch(view, MotionEvent.ACTION_UP, x, y - max * 1.5f);

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x, y - max * 0.5f);
        touch(view, MotionEvent.ACTION_UP, x, y - max * 0.5f);
        // A release at 0.5 gives cancel, not unlock.
        assertEquals(List.of("start", "unlock", "start", "cancel"), events);

        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // A press outside the lock area produces no callback, so the count stays at 4.
        assertEquals("a press outside the lock area does not start", 4, events.size());
    }

    @Test
    public void pullDownUnlocksPastTwentyDpAndCancelsOrBouncesOtherwise() {
        TouchPullDownView view = new TouchPullDownView(activity);
        view.setOnTouchPullDownListener(new TouchPullDownView.PullDownListener() {
            public void onPressed() { events.add("pressed"); }
            public void onPullProgress(float p) { }
            public void onPullCancelled() { events.add("cancelled"); }
            public void onUnlocked() { events.add("unlocked"); }
            public void onBounceFinished() { events.add("bounced"); }
        });
        show(view);
        View line = view.findViewById(R.id.imgv_LockLine);
        float x = centerX(line);
        float y = centerY(line);
        float dp = activity.getResources().getDisplayMetrics().density;

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x, y + 30 * dp);
        touch(view, MotionEvent.ACTION_UP, x, y + 30 * dp);
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        assertEquals("touches are swallowed while animating", List.of("pressed"), events);
        // 600 ms of idle time lets the unlock animation finish and deliver its callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // 15 dp is below the threshold, so release gives cancelled.
        touch(view, MotionEvent.ACTION_MOVE, x, y + 15 * dp);
        touch(view, MotionEvent.ACTION_UP, x, y + 15 * dp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // A press and release with no movement gives bounced once the 600 ms idle lets the bounce
        // end.
        touch(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("pressed", "unlocked", "pressed", "cancelled", "pressed", "bounced"), events);
    }

    @Test
    public void rippleTakesItsAttributesFromXmlAndStartsAndStops() {
        TouchToUnLockView view = new TouchToUnLockView(activity);
        show(view);
        RippleBackground ripple = view.findViewById(R.id.rb_LockRipple);
        // The layout sets a ripple amount of 3, so there are three child views.
        assertEquals("rb_rippleAmount in the layout", 3, ripple.getChildCount());
        assertEquals(View.INVISIBLE, ripple.getChildAt(0).getVisibility());
        float radius = activity.getResources().getDimension(R.dimen.rippleRadius);
        float stroke = activity.getResources().getDimension(R.dimen.rippleStrokeWidth);
        // Each ripple child is as wide as its diameter plus stroke: 2 × (radius + stroke),
        // truncated to int.
        assertEquals((int) (2 * (radius + stroke)), ripple.getChildAt(0).getLayoutParams().width);

        view.startRipple();
        assertTrue(ripple.isRippling());
        assertEquals(View.VISIBLE, ripple.getChildAt(2).getVisibility());
        view.stopRipple();
        assertFalse(ripple.isRippling());

        // A ripple built in code without XML still starts, using its default attributes.
        RippleBackground inCode = new RippleBackground(activity);
        inCode.startRippling();
        assertTrue("made in code, it ripples with the default attributes", inCode.isRippling());
    }

    @Test
    public void anActiveParticleDrawsSparksFromTheTouchPoint() {
        SparkView sparkView = new SparkView(activity);
        show(sparkView);
        // screenWidth is static and must be set by the time the view has been shown, since the
        // bitmap below is sized from it.
        assertTrue(SparkView.screenWidth > 0);

        SparkParticle particle = new SparkParticle();
        Bitmap bitmap = Bitmap.createBitmap(SparkView.screenWidth, SparkView.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] info = new int[10];
        // A particle that is not active draws nothing and returns null.
        assertEquals("an idle particle draws nothing", null, particle.draw(canvas, 100, 120, info));

        particle.active = true;
        // A spark's length is random and a finished one frees its slot, so frames run until one
        // is three steps along.
        for (int frame = 0; frame < 100 && info[0] < 3; frame++) {
            particle.draw(canvas, 100, 120, info);
        }
        // info[2] and info[3] hold the touch point passed to draw.
        assertEquals(100, info[2]);
        assertEquals(120, info[3]);
        assertTrue(info[0] > 0);
        boolean drawn = false;
        for (int px = 0; px < bitmap.getWidth() && !drawn; px++) {
            for (int py = 0; py < bitmap.getHeight() && !drawn; py++) {
                // >>> 24 extracts the alpha byte, and any non-zero alpha counts as a painted
                // pixel.
                drawn = (bitmap.getPixel(px, py) >>> 24) != 0;
            }
        }
        assertTrue("a spark was drawn", drawn);
    }
}
