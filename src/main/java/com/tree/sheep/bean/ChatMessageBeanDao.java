/*
 * Maps ChatMessageBean to the CHAT_MESSAGE_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues methods copy an entity into an insert or update statement,
 * and the readEntity methods rebuild or refill an entity from a cursor row. All of them depend on
 * one column order (key, then id, roomid, type, message, userid, headurl, voiceurl and size),
 * which Properties numbers 0 to 8. A column added or moved must change every one of them together.
 */
package com.tree.sheep.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tree.sheep.base.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_BEAN".
 */
public class ChatMessageBeanDao extends AbstractDao<ChatMessageBean, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_BEAN";

    /**
     * Properties of entity ChatMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the cursor column of each field; the statement binding index is the
         * ordinal plus one.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Roomid = new Property(2, int.class, "roomid", false, "ROOMID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Userid = new Property(5, long.class, "userid", false, "USERID");
        public final static Property Headurl = new Property(6, String.class, "headurl", false, "HEADURL");
        public final static Property Voiceurl = new Property(7, String.class, "voiceurl", false, "VOICEURL");
        public final static Property Size = new Property(8, int.class, "size", false, "SIZE");
    }


    public ChatMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MESSAGE, HEADURL and VOICEURL may be NULL; the others are NOT NULL, matching the
        // Java primitives that cannot hold null. There is no index besides the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"ROOMID\" INTEGER NOT NULL ," + // 2: roomid
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"MESSAGE\" TEXT," + // 4: message
                "\"USERID\" INTEGER NOT NULL ," + // 5: userid
                "\"HEADURL\" TEXT," + // 6: headurl
                "\"VOICEURL\" TEXT," + // 7: voiceurl
                "\"SIZE\" INTEGER NOT NULL );"); // 8: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageBean entity) {
        // Bindings persist on a reused statement, so they are cleared first. Any value then
        // skipped, such as a null key or message, is written as NULL.
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // For example, key null, id 7, roomid 3 and type 35 bind index 2 to 7, index 3 to 3 and
        // index 4 to 35. Index 1 is left NULL, so SQLite picks the row id.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getRoomid());
        stmt.bindLong(4, entity.getType());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getUserid());

        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(7, headurl);
        }

        String voiceurl = entity.getVoiceurl();
        if (voiceurl != null) {
            stmt.bindString(8, voiceurl);
        }
        stmt.bindLong(9, entity.getSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageBean entity) {
        // Same bindings as the DatabaseStatement variant, for a raw SQLiteStatement; the two must
        // be kept identical.
        stmt.clearBindings();

        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getRoomid());
        stmt.bindLong(4, entity.getType());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getUserid());

        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(7, headurl);
        }

        String voiceurl = entity.getVoiceurl();
        if (voiceurl != null) {
            stmt.bindString(8, voiceurl);
        }
        stmt.bindLong(9, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, returning null when the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query. The
        // nullable text columns are checked with isNull so a NULL column becomes a null field,
        // while NOT NULL columns are read directly.
        ChatMessageBean entity = new ChatMessageBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getLong(offset + 1), // id
                cursor.getInt(offset + 2), // roomid
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
                cursor.getLong(offset + 5), // userid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headurl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceurl
                cursor.getInt(offset + 8) // size
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageBean entity, int offset) {
        // Refills an existing entity in place, field by field, in the same column order as the
        // constructor call above.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setRoomid(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserid(cursor.getLong(offset + 5));
        entity.setHeadurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoiceurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSize(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageBean entity, long rowId) {
        // Writes the new row id back into the entity after insert, so later update or delete calls
        // find its row.
        entity.setKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageBean entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageBean entity) {
        // An entity with a null key counts as not yet stored.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
