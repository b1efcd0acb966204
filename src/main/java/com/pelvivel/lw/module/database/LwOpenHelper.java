/*
 * Opens the app's SQLite file through greenDAO's helper at schema version 4. It creates the three
 * tables when the file is new and rebuilds them empty when the stored version differs.
 */
package com.pelvivel.lw.module.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.database.data.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class LwOpenHelper extends DaoMaster.OpenHelper {

    private final static String DATABASE_NAME = "ll_video.db";

    public LwOpenHelper(Context context) {
        super(context, DATABASE_NAME);
    }

    public LwOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Any version change discards all stored data: every table is dropped and onCreate builds them
     * again.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    @Override
    public void onCreate(Database db) {
        LogUtils.i("greenDAO", "Creating tables for schema version 4");
        // Uses IF NOT EXISTS, so tables that are already present are left alone instead of raising
        // an error.
        DaoMaster.createAllTables(db, true);
    }
}
