/*
 * greenDAO mapping for PraiseBean rows in a five-column SQLite table. Schema helpers create and
 * drop the table and its descending _id index. The bindValues pair writes an entity into statement
 * parameters, readEntity and readKey rebuild one from a cursor, and updateKeyAfterInsert stores
 * the generated id. The sequence id, userId, content, videoId, videoType repeats in the SQL, the
 * bind positions, the cursor offsets and Properties, so all of them must change together.
 */
package com.pelvivel.lw.module.database.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PraiseBean to the PRAISE_BEAN table with a Long primary key stored in "_id".
 */
public class PraiseBeanDao extends AbstractDao<PraiseBean, Long> {

    public static final String TABLENAME = "PRAISE_BEAN";

    public PraiseBeanDao(DaoConfig config) {
        super(config);
    }

    public PraiseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists governs both statements; true makes creating an existing table and index a
     * no-op.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id gives new rows ids above any ever used, so deleted ids are not
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CONTENT\" TEXT," + // 2: content
                "\"VIDEO_ID\" TEXT," + // 3: videoId
                "\"VIDEO_TYPE\" INTEGER);"); // 4: videoType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PRAISE_BEAN__id_DESC ON \"PRAISE_BEAN\"" +
                " (\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseBean entity) {
        // Reused statements keep old values unless cleared; after clearBindings, any field skipped
        // for being null binds as SQL NULL. Positions are the 1-based column numbers; for example,
        // content (ordinal 2) goes to parameter 3.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An entity with no id leaves parameter 1 empty, so the insert gets a generated key.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        Long videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindLong(5, videoType);
        }
    }

    /**
     * Raw SQLiteStatement twin of the overload above, with identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        Long videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindLong(5, videoType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id column at the given offset; NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PraiseBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; for example, offset 0
        // reads id at 0 through videoType at 4. The isNull checks keep SQL NULL as null instead of
        // 0.
        PraiseBean entity = new PraiseBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // videoType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PraiseBean entity, int offset) {
        // Overwrites every field of an existing object, setting a field to null wherever its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoType(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PraiseBean entity, long rowId) {
        // Stores the new row id on the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PraiseBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PraiseBean entity) {
        // Requires a non-null entity; a null id means the row has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query-builder properties; the first constructor argument is the ordinal that matches the
     * cursor offsets.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property VideoId = new Property(3, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoType = new Property(4, Long.class, "videoType", false, "VIDEO_TYPE");
    }


}
