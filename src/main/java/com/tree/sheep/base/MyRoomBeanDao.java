/*
 * Maps MyRoomBean to the MY_ROOM_BEAN table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity into an insert or update statement, and readEntity builds
 * one from a cursor row. Every part relies on the same column order (key, ID, ROOMID), which
 * Properties numbers 0 to 2. Statement bindings use that number plus one, and cursor reads use it
 * plus the offset.
 */
package com.tree.sheep.base;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_ROOM_BEAN".
 */
public class MyRoomBeanDao extends AbstractDao<MyRoomBean, Long> {

    public static final String TABLENAME = "MY_ROOM_BEAN";

    /**
     * Properties of entity MyRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals match the column positions in createTable and readEntity; only Key is the
         * primary key, stored as _id.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Roomid = new Property(2, int.class, "roomid", false, "ROOMID");
    }


    public MyRoomBeanDao(DaoConfig config) {
        super(config);
    }

    public MyRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The constraint string is reused for the index, so with ifNotExists both statements skip
        // objects that already exist.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ROOMID\" INTEGER NOT NULL );"); // 2: roomid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MY_ROOM_BEAN_ID_ROOMID ON \"MY_ROOM_BEAN\"" +
                " (\"ID\" ASC,\"ROOMID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyRoomBean entity) {
        // The statement is reused between rows, so old bindings are cleared first. A null key then
        // stays unbound, goes in as NULL, and SQLite assigns the next row id.
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getRoomid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyRoomBean entity) {
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getRoomid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query, so
        // column 2 of a row read at offset 3 is at index 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyRoomBean readEntity(Cursor cursor, int offset) {
        MyRoomBean entity = new MyRoomBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getLong(offset + 1), // id
                cursor.getInt(offset + 2) // roomid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyRoomBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setRoomid(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyRoomBean entity, long rowId) {
        // After an insert the new row id is written back into the entity, so a later update or
        // delete through this DAO finds the row.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyRoomBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyRoomBean entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
