/*
 * Robolectric tests for the pull-to-refresh header and the animated dot view. They step the header
 * through its states and check the arrow rotation, the animation drawable, the visibility of the
 * finish text and tip, and the success and failure messages. They also check that the dot view's
 * circles scale only after the view is attached and that neighbouring circles differ in phase.
 */
package com.andview.refreshview.headerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RefreshHeaderViewTest {

    @Test
    public void headerShowsEachState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshHeaderView header = new RefreshHeaderView(activity);
        ImageView anim = header.findViewById(R.id.anim);
        TextView text = header.findViewById(R.id.text_refresh);
        View tip = header.findViewById(R.id.recommend_tip);

        header.onStateNormal();
        assertEquals(View.VISIBLE, anim.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());
        // A move fraction of 0.5 gives a rotation of 90 degrees, that is half of 180.
        header.onHeaderMove(0.5, 10, 100);
        assertEquals(90f, anim.getRotation(), 0f);

        header.onStateReady();
        // The ready state swaps the arrow image for a frame animation, which refreshing then
        // starts.
        assertTrue(anim.getDrawable() instanceof AnimationDrawable);
        header.onStateRefreshing();
        assertTrue(((AnimationDrawable) anim.getDrawable()).isRunning());

        header.onStateFinish(true);
        // A successful finish leaves the text hidden unless completion display has been turned on.
        assertEquals("without setIsShowCompelte the finish look is unchanged", View.GONE, text.getVisibility());
        header.setIsShowCompelte(true);
        header.onStateFinish(true);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.INVISIBLE, anim.getVisibility());
        // The success message has a random count of new items between 12 and 15.
        assertTrue(text.getText().toString().matches("已刷新1[2-5]条新内容，下拉加载更多"));
        header.onStateFinish(false);
        assertEquals("网络异常,数据更新失败", text.getText().toString());
    }

    @Test
    public void refreshViewAnimatesItsCirclesOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshView view = new RefreshView(activity);
        // Before attachment the animation has not run, so the first circle's scale is 0.
        assertEquals(0f, view.mCircles.get(0).scale, 0f);
        activity.setContentView(view);
        // Idling the main looper for 100 ms lets the posted animation frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (RefreshView.Circle circle : view.mCircles) {
            assertTrue("every circle was advanced", circle.scale >= 0.4f);
        }

        // The same progress at different indices gives different scales, because each circle's
        // phase is shifted by its index.
        view.updateCircle(view.mCircles.get(0), 0, 0.25f);
        view.updateCircle(view.mCircles.get(1), 1, 0.25f);
        assertNotEquals("circles swell in turn", view.mCircles.get(0).scale, view.mCircles.get(1).scale, 0.01f);
    }
}
