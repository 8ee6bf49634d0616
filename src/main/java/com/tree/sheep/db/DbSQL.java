/*
 * Opens one greenDAO SQLite database named by sqlName and keeps a shared instance holding a write
 * session and a read session built on it. Callers pick a session through getDaoSession with WRITE
 * or READ. deleSQL wipes the data by dropping and recreating every table on the writable
 * connection.
 */
package com.tree.sheep.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tree.sheep.SheepApplication;
import com.tree.sheep.base.DaoMaster;
import com.tree.sheep.base.DaoSession;

public class DbSQL {

    /**
     * Created lazily by getInstance with the application instance and never reset here, so it is
     * shared by every caller.
     */
    private static DbSQL baseDb;

    private DaoSession daoSessionW;
    private DaoSession daoSessionR;

    private final String sqlName = "Sesentasql";

    //数据库的读写操作
    public final static int WRITE = 0x00000010;
    public final static int READ = 0x00000020;


    private SQLiteDatabase sqLiteDatabaseWrite;

    /**
     * Both sessions come from one helper and one file name, so they address the same database, and
     * rows written through one session are visible through the other.
     */
    public DbSQL(Context context) {
        DaoMaster.DevOpenHelper write = new DaoMaster.DevOpenHelper(context, sqlName, null);
        sqLiteDatabaseWrite = write.getWritableDatabase();
        SQLiteDatabase sqLiteDatabaseRead = write.getReadableDatabase();
        DaoMaster daoMasterW = new DaoMaster(sqLiteDatabaseWrite);
        DaoMaster daoMasterR = new DaoMaster(sqLiteDatabaseRead);
        daoSessionW = daoMasterW.newSession();
        daoSessionR = daoMasterR.newSession();
    }

    public DbSQL(Context context, int flag) {
        DaoMaster.DevOpenHelper write = new DaoMaster.DevOpenHelper(context, sqlName, null);
        sqLiteDatabaseWrite = write.getWritableDatabase();
        SQLiteDatabase sqLiteDatabaseRead = write.getReadableDatabase();
        DaoMaster daoMasterW = new DaoMaster(sqLiteDatabaseWrite);
        DaoMaster daoMasterR = new DaoMaster(sqLiteDatabaseRead);
        daoSessionW = daoMasterW.newSession();
        daoSessionR = daoMasterR.newSession();
    }


    public static DbSQL getInstance() {
        if (baseDb == null) {
            synchronized (DbSQL.class) {
                if (baseDb == null) {
                    baseDb = new DbSQL(SheepApplication.getInstance());
                }

            }

        }
        return baseDb;
    }

    /**
     * Only WRITE selects the write session; READ and any other value return the read session.
     */
    public DaoSession getDaoSession(int key) {
        if (key == WRITE) {
            return daoSessionW;
        } else {
            return daoSessionR;
        }
    }

    /**
     * The true arguments make the drop skip missing tables and the create skip existing ones, so
     * this works on a partly built schema; every stored row is lost.
     */
    public void deleSQL() {
        DaoMaster daoMaster = new DaoMaster(sqLiteDatabaseWrite);
        daoMaster.dropAllTables(daoMaster.getDatabase(), true);
        daoMaster.createAllTables(daoMaster.getDatabase(), true);
    }
}
