/*
 * Checks DataBaseManager.INSTANCE, the shared store of collections, history records and praises.
 * Each row carries a user id and a video id. Lookups differ by type: a collection is found
 * whatever its user id, but history and praise rows with an empty user id are not. Deleting by
 * video removes all rows of that video. queryAll sorts by user id descending. deleteAll leaves
 * praises in place. init clears the tables only when the stored initDbTime is seven or more days
 * old.
 */
package com.pelvivel.lw.module.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.module.database.data.CollectionBean;
import com.pelvivel.lw.module.database.data.HistoricalRecordBean;
import com.pelvivel.lw.module.database.data.PraiseBean;
import com.pelvivel.lw.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataBaseManagerTest {

    private final DataBaseManager db = DataBaseManager.INSTANCE;

    @Test
    public void storesLooksUpAndDeletesByVideo() {
        // In these constructors the second argument is the user id and the fourth the video id.
        // Two collections of v1 are stored, one with user "" and one with user "7".
        db.add(new CollectionBean(null, "", "{}", "v1", 0L));
        db.add(new CollectionBean(null, "7", "{}", "v1", 0L));
        db.add(new HistoricalRecordBean(null, "", "{}", "h1", 0L));
        db.add(new PraiseBean(null, "", "{}", "p1", 0L));
        assertTrue("a collection counts whatever its user", db.isCollectionVideoInDB("v1"));
        assertFalse("history needs a user id", db.isHistoryRecordInDB("h1"));
        assertFalse("a praise needs a user id", db.isPraiseInDB("p1"));

        db.add(new PraiseBean(null, "7", "{}", "p1", 0L));
        db.add(new HistoricalRecordBean(null, "7", "{}", "h1", 0L));
        assertTrue(db.isPraiseInDB("p1"));
        assertTrue(db.isHistoryRecordInDB("h1"));
        // getHistoryRecord returns the row stored with user id "7".
        assertEquals("7", db.getHistoryRecord("h1").getUserId());

        // Only the video id is set on the probe bean. Both v1 rows go, whatever their user.
        db.delete(new CollectionBean(null, null, null, "v1", null));
        db.delete(new PraiseBean(null, null, null, "p1", null));
        assertFalse("every row of the video goes", db.isCollectionVideoInDB("v1"));
        assertTrue(db.queryAll(PraiseBean.class).isEmpty());
    }

    @Test
    public void queryAllOrdersByUserDescendingAndDeleteAllSkipsPraises() {
        db.add(new CollectionBean(null, "a", "{}", "1", 0L));
        db.add(new CollectionBean(null, "c", "{}", "2", 0L));
        db.add(new CollectionBean(null, "b", "{}", "3", 0L));
        db.add(new PraiseBean(null, "a", "{}", "1", 0L));
        // Inserted with users a, c, b, the rows come back as c, b, a.
        List<CollectionBean> all = db.queryAll(CollectionBean.class);
        assertEquals("c", all.get(0).getUserId());
        assertEquals("b", all.get(1).getUserId());
        assertEquals("a", all.get(2).getUserId());

        db.deleteAll(CollectionBean.class);
        db.deleteAll(PraiseBean.class);
        assertTrue(db.queryAll(CollectionBean.class).isEmpty());
        // The praise row survives deleteAll(PraiseBean.class).
        assertEquals(1, db.queryAll(PraiseBean.class).size());
    }

    @Test
    public void initWipesTablesOnlyOnceAWeekHasPassed() {
        db.add(new CollectionBean(null, "a", "{}", "1", 0L));
        // A timestamp six days back keeps the rows through init. At seven days back, init wipes
        // them.
        PreferenceUtils.put("initDbTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6));
        db.init(LwVideoApp.getInstance());
        assertTrue(db.isCollectionVideoInDB("1"));

        PreferenceUtils.put("initDbTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
        db.init(LwVideoApp.getInstance());
        assertFalse(db.isCollectionVideoInDB("1"));
    }
}
