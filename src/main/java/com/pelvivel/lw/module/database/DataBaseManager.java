/*
 * Singleton facade over a greenDAO database that holds three entity tables (collections, history
 * records and praises). Each generic call is routed to the matching DAO by the runtime class of
 * its argument. init must run first: it closes any earlier connection, opens the database through
 * LwOpenHelper, builds a session, and wipes every table once seven days have passed since the last
 * wipe. Until init assigns a session, every method quietly does nothing or returns null or false.
 * The session and database handle are mutable state of the single enum constant, and this class
 * does not synchronize access to them.
 */
package com.pelvivel.lw.module.database;

import android.app.Application;
import android.text.TextUtils;

import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.PreferenceUtils;
import com.pelvivel.lw.module.database.data.CollectionBean;
import com.pelvivel.lw.module.database.data.CollectionBeanDao;
import com.pelvivel.lw.module.database.data.DaoMaster;
import com.pelvivel.lw.module.database.data.DaoSession;
import com.pelvivel.lw.module.database.data.HistoricalRecordBean;
import com.pelvivel.lw.module.database.data.HistoricalRecordBeanDao;
import com.pelvivel.lw.module.database.data.PraiseBean;
import com.pelvivel.lw.module.database.data.PraiseBeanDao;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public enum DataBaseManager {
    /**
     * Single enum constant, giving one process-wide instance whose session and database fields
     * every caller shares.
     */
    INSTANCE();

    /**
     * Null until init assigns it and again after releaseDatabase; every public method checks it
     * before touching a DAO.
     */
    private DaoSession daoSession;
    /**
     * Kept so releaseDatabase can close the connection before init reopens it.
     */
    private Database database;

    private DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Clears the session's identity caches before dropping the session, so no cached entity
     * outlives the connection, then closes the database handle and nulls both fields.
     */
    private void releaseDatabase() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (database != null || (database != null && database.isDbLockedByCurrentThread())) {
            LogUtils.d("DataBaseManager", "-----close database-----");
            database.close();
            database = null;
        }
    }

    /**
     * Inserts or replaces by primary key. An entity whose id is null gets a new autoincrement row,
     * and its id is set afterwards. An entity with an existing id overwrites that row. Objects of
     * any other class are ignored.
     */
    public void add(Object model) {
        if (getDaoSession() == null) {
            return;
        }
        if (model instanceof CollectionBean) {
            getDaoSession().getCollectionBeanDao().insertOrReplace((CollectionBean) model);
        } else if (model instanceof HistoricalRecordBean) {
            getDaoSession().getHistoricalRecordBeanDao().insertOrReplace((HistoricalRecordBean) model);
        } else if (model instanceof PraiseBean) {
            getDaoSession().getPraiseBeanDao().insertOrReplace((PraiseBean) model);
        }
    }

    /**
     * Deletes by video id, not by primary key: every row in the matching table whose VIDEO_ID
     * equals the model's video id is removed, so two stored rows sharing a video id both go.
     * Objects of other classes are ignored.
     */
    public void delete(Object model) {
        if (getDaoSession() == null) {
            return;
        }
        if (model instanceof CollectionBean) {
            QueryBuilder<CollectionBean> builder = getDaoSession().getCollectionBeanDao().queryBuilder();
            if (builder == null) {
                return;
            }
            CollectionBean collectionBean = (CollectionBean) model;
            builder.where(CollectionBeanDao.Properties.VideoId.eq(collectionBean.getVideoId()));
            List<CollectionBean> list = (List<CollectionBean>) builder.list();
            for (Object info : list) {
                if (info instanceof CollectionBean) {
                    getDaoSession().getCollectionBeanDao().delete((CollectionBean) info);
                }
            }
        } else if (model instanceof HistoricalRecordBean) {
            QueryBuilder<HistoricalRecordBean> builder = getDaoSession().getHistoricalRecordBeanDao().queryBuilder();
            if (builder == null) {
                return;
            }
            HistoricalRecordBean bean = (HistoricalRecordBean) model;
            builder.where(HistoricalRecordBeanDao.Properties.VideoId.eq(bean.getVideoId()));
            List<HistoricalRecordBean> list = (List<HistoricalRecordBean>) builder.list();
            for (Object info : list) {
                if (info instanceof HistoricalRecordBean) {
                    getDaoSession().getHistoricalRecordBeanDao().delete((HistoricalRecordBean) info);
                }
            }
        } else if (model instanceof PraiseBean) {
            QueryBuilder<PraiseBean> builder = getDaoSession().getPraiseBeanDao().queryBuilder();
            if (builder == null) {
                return;
            }
            PraiseBean bean = (PraiseBean) model;
            builder.where(PraiseBeanDao.Properties.VideoId.eq(bean.getVideoId()));
            List<PraiseBean> list = (List<PraiseBean>) builder.list();
            for (Object info : list) {
                if (info instanceof PraiseBean) {
                    getDaoSession().getPraiseBeanDao().delete((PraiseBean) info);
                }
            }
        }
    }

    /**
     * Empties the whole table for the given entity class; any class other than the two checked
     * here leaves the database untouched.
     */
    public <T> void deleteAll(Class<T> entityType) {
        if (getDaoSession() == null) {
            return;
        }
        if (entityType == CollectionBean.class) {
            getDaoSession().getCollectionBeanDao().deleteAll();
        } else if (entityType == HistoricalRecordBean.class) {
            getDaoSession().getHistoricalRecordBeanDao().deleteAll();
        }
    }

    /**
     * Removes every collection row whose video id appears in the list. One IN query finds them,
     * then each matched entity is deleted separately.
     */
    public void deleteCollectionList(List<String> list) {
        if (getDaoSession() == null) {
            return;
        }
        QueryBuilder<CollectionBean> builder = getDaoSession().getCollectionBeanDao().queryBuilder();
        if (builder == null) {
            return;
        }
        builder.where(CollectionBeanDao.Properties.VideoId.in(list));
        List<CollectionBean> collectionList = (List<CollectionBean>) builder.list();
        for (Object info : collectionList) {
            if (info instanceof CollectionBean) {
                getDaoSession().getCollectionBeanDao().delete((CollectionBean) info);
            }
        }
    }

    /**
     * Returns the first history row for the video that has a non-empty user id. Rows whose user id
     * is null or empty are skipped, so a video with only such rows yields null, as do a blank
     * video id or a missing session.
     */
    public HistoricalRecordBean getHistoryRecord(String videoId) {
        if (getDaoSession() == null) {
            return null;
        }
        if (TextUtils.isEmpty(videoId)) {
            return null;
        }
        QueryBuilder<HistoricalRecordBean> builder = getDaoSession().getHistoricalRecordBeanDao().queryBuilder();
        if (builder == null) {
            return null;
        }
        builder.where(HistoricalRecordBeanDao.Properties.VideoId.eq(videoId));
        // These static flags make greenDAO log the generated SQL and its bound values; because
        // they are static, they stay on for every later query in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        List<HistoricalRecordBean> list = (List<HistoricalRecordBean>) builder.list();
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        for (HistoricalRecordBean bean : list) {
            if (!TextUtils.isEmpty(bean.getUserId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Hands out a fresh builder for callers' own queries; returns null for any class other than
     * the three entity types, or before init.
     */
    public <T> QueryBuilder<T> getQueryBuilder(Class<T> entityType) {
        if (getDaoSession() == null) {
            return null;
        }
        QueryBuilder builder = null;
        if (entityType == CollectionBean.class) {
            builder = getDaoSession().getCollectionBeanDao().queryBuilder();
        } else if (entityType == HistoricalRecordBean.class) {
            builder = getDaoSession().getHistoricalRecordBeanDao().queryBuilder();
        } else if (entityType == PraiseBean.class) {
            builder = getDaoSession().getPraiseBeanDao().queryBuilder();
        }
        return builder;
    }

    /**
     * Can be called again: an existing session and connection are released first, so a repeated
     * init does not leave the old handle open.
     */
    public void init(Application application) {
        //-----------------------------------init db--------------------------------
        if (database != null || daoSession != null) {
            releaseDatabase();
        }
        try {
            LogUtils.d("DataBaseManager", "-----init database-----");

            // Getting the writable database runs LwOpenHelper's onCreate or onUpgrade as needed
            // before the session is built on it.
            LwOpenHelper helper = new LwOpenHelper(application);
            database = helper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();

            // Time of the last wipe in milliseconds, defaulting to 0, so the first init always
            // wipes. Example: 7 days is 604,800,000 ms; with a stored time of 1,000,000,000 and a
            // current time of 1,604,800,000, the difference equals the threshold, so all three
            // tables are dropped, recreated empty, and the timestamp is reset to now.
            long lastInitTime = (long) PreferenceUtils.get("initDbTime", (long) 0);
            if (System.currentTimeMillis() - lastInitTime >= 7 * TimeUnit.DAYS.toMillis(1)) {
                LogUtils.i("DataBaseManager", "-------time is long del old data------------");
                DaoMaster.dropAllTables(database, true);
                DaoMaster.createAllTables(database, true);
                PreferenceUtils.put("initDbTime", System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any collection row has this video id, whatever its user id, unlike the history and
     * praise checks.
     */
    public boolean isCollectionVideoInDB(String videoId) {
        if (getDaoSession() == null) {
            return false;
        }
        if (TextUtils.isEmpty(videoId)) {
            return false;
        }
        QueryBuilder<CollectionBean> builder = getDaoSession().getCollectionBeanDao().queryBuilder();
        if (builder == null) {
            return false;
        }
        builder.where(CollectionBeanDao.Properties.VideoId.eq(videoId));
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        return builder.list() != null && builder.list().size() > 0;
    }

    /**
     * Counts a history row only if its user id is non-empty, matching getHistoryRecord: true
     * exactly when that method would return non-null for the same id.
     */
    public boolean isHistoryRecordInDB(String videoId) {
        if (getDaoSession() == null) {
            return false;
        }
        if (TextUtils.isEmpty(videoId)) {
            return false;
        }
        QueryBuilder<HistoricalRecordBean> builder = getDaoSession().getHistoricalRecordBeanDao().queryBuilder();
        if (builder == null) {
            return false;
        }
        builder.where(HistoricalRecordBeanDao.Properties.VideoId.eq(videoId));
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        List<HistoricalRecordBean> list = (List<HistoricalRecordBean>) builder.list();
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        for (HistoricalRecordBean bean : list) {
            if (!TextUtils.isEmpty(bean.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the history check: a praise row with a null or empty user id does not count.
     */
    public boolean isPraiseInDB(String videoId) {
        if (getDaoSession() == null) {
            return false;
        }
        if (TextUtils.isEmpty(videoId)) {
            return false;
        }
        QueryBuilder<PraiseBean> builder = getDaoSession().getPraiseBeanDao().queryBuilder();
        if (builder == null) {
            return false;
        }
        builder.where(PraiseBeanDao.Properties.VideoId.eq(videoId));
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        List<PraiseBean> list = (List<PraiseBean>) builder.list();
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        for (PraiseBean bean : list) {
            if (!TextUtils.isEmpty(bean.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads every row of the given table sorted by user id, descending. Returns null for other
     * classes or before init, and otherwise a list that may be empty.
     */
    public <T> List<T> queryAll(Class<T> entityType) {
        if (getDaoSession() == null) {
            return null;
        }
        Query query = null;
        if (entityType == CollectionBean.class) {
            query = getDaoSession().getCollectionBeanDao().queryBuilder()
                    .orderDesc(CollectionBeanDao.Properties.UserId)
                    .build();
        } else if (entityType == HistoricalRecordBean.class) {
            query = getDaoSession().getHistoricalRecordBeanDao().queryBuilder()
                    .orderDesc(HistoricalRecordBeanDao.Properties.UserId)
                    .build();
        } else if (entityType == PraiseBean.class) {
            query = getDaoSession().getPraiseBeanDao().queryBuilder()
                    .orderDesc(PraiseBeanDao.Properties.UserId)
                    .build();
        }
        if (query != null) {
            return (List<T>) query.list();
        }
        return null;
    }

    /**
     * Writes the entity's fields to the row with its primary key, so the model must already carry
     * the id it was loaded or inserted with; objects of other classes are ignored.
     */
    public void update(Object model) {
        if (getDaoSession() == null) {
            return;
        }
        if (model instanceof CollectionBean) {
            getDaoSession().getCollectionBeanDao().update((CollectionBean) model);
        } else if (model instanceof HistoricalRecordBean) {
            getDaoSession().getHistoricalRecordBeanDao().update((HistoricalRecordBean) model);
        } else if (model instanceof PraiseBean) {
            getDaoSession().getPraiseBeanDao().update((PraiseBean) model);
        }
    }

}
