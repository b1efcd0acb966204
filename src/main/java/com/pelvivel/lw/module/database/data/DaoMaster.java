/*
 * Central greenDAO schema registry at version 4. It registers the three DAO classes, creates or
 * drops all their tables together, and supplies open helpers that create the tables on a new
 * database. Sessions it produces share its database, and each receives the per-DAO configurations
 * built here.
 */
package com.pelvivel.lw.module.database.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it makes Android call onUpgrade
     * on existing files.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created in a fixed order, and dropAllTables below drops them in the same
        // order.
        CollectionBeanDao.createTable(db, ifNotExists);
        HistoricalRecordBeanDao.createTable(db, ifNotExists);
        PraiseBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectionBeanDao.dropTable(db, ifExists);
        HistoricalRecordBeanDao.dropTable(db, ifExists);
        PraiseBeanDao.dropTable(db, ifExists);
    }

    /**
     * Quick setup that opens through DevOpenHelper, so an older database file loses all its data
     * when its version changes.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Base helper that fixes the version to SCHEMA_VERSION; subclasses must supply onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called without IF NOT EXISTS, so it expects the tables to be absent.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that missing tables do not abort the rebuild.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android database so the Database-based constructor below can be reused.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the configuration that DaoSession later looks up by DAO class.
        registerDaoClass(CollectionBeanDao.class);
        registerDaoClass(HistoricalRecordBeanDao.class);
        registerDaoClass(PraiseBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same row twice returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
