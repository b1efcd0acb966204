/*
 * Holds one DAO per entity type for a single session. Each DAO gets its own copy of the master's
 * configuration, so entity caches are not shared between sessions. clear empties those caches,
 * which DataBaseManager does before discarding the session.
 */
package com.pelvivel.lw.module.database.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectionBeanDaoConfig;
    private final CollectionBeanDao collectionBeanDao;

    private final DaoConfig historicalRecordBeanDaoConfig;
    private final HistoricalRecordBeanDao historicalRecordBeanDao;

    private final DaoConfig praiseBeanDaoConfig;
    private final PraiseBeanDao praiseBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning gives this session a private identity scope, and initializing it with the
        // requested type decides how entities are cached.
        collectionBeanDaoConfig = daoConfigMap.get(CollectionBeanDao.class).clone();
        collectionBeanDaoConfig.initIdentityScope(type);

        historicalRecordBeanDaoConfig = daoConfigMap.get(HistoricalRecordBeanDao.class).clone();
        historicalRecordBeanDaoConfig.initIdentityScope(type);

        praiseBeanDaoConfig = daoConfigMap.get(PraiseBeanDao.class).clone();
        praiseBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configurations are ready, and each receives this session.
        collectionBeanDao = new CollectionBeanDao(collectionBeanDaoConfig, this);
        historicalRecordBeanDao = new HistoricalRecordBeanDao(historicalRecordBeanDaoConfig, this);
        praiseBeanDao = new PraiseBeanDao(praiseBeanDaoConfig, this);

        // Maps entity classes to DAOs for the session's generic insert, load and query methods.
        registerDao(CollectionBean.class, collectionBeanDao);
        registerDao(HistoricalRecordBean.class, historicalRecordBeanDao);
        registerDao(PraiseBean.class, praiseBeanDao);
    }

    /**
     * Forgets cached entities so later loads read fresh rows; stored data is not touched.
     */
    public void clear() {
        collectionBeanDaoConfig.clearIdentityScope();
        historicalRecordBeanDaoConfig.clearIdentityScope();
        praiseBeanDaoConfig.clearIdentityScope();
    }

    public CollectionBeanDao getCollectionBeanDao() {
        return collectionBeanDao;
    }

    public HistoricalRecordBeanDao getHistoricalRecordBeanDao() {
        return historicalRecordBeanDao;
    }

    public PraiseBeanDao getPraiseBeanDao() {
        return praiseBeanDao;
    }

}
