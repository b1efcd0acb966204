/*
 * Checks how HomePresenter.toBaseVideoBean turns a media item's shown watch-count text into a
 * number. watchNums builds a MediaBean holding only an id and that text, then reads getWatchNums
 * back.
 */
package com.pelvivel.lw.home.presenter;

import static org.junit.Assert.assertEquals;

import com.pelvivel.lw.module.home.model.MediaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    private static long watchNums(String shown) {
        MediaBean media = new MediaBean();
        media.setId("v1");
        media.setShowWatchedTimes(shown);
        return new HomePresenter().toBaseVideoBean(media).getWatchNums();
    }

    @Test
    public void watchCountsInWanAreScaledPlainNumbersParsedOtherTextKeepsTheDefault() {
        // "1.5万" gives 1.5 × 10000 = 15000. Text that is not a number, and null, leave 0.
        assertEquals(15000, watchNums("1.5万"));
        assertEquals(8620, watchNums("8620"));
        assertEquals(0, watchNums("很多"));
        assertEquals(0, watchNums(null));
    }
}
