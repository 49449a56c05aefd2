/*
 * Maps ServiceMessageRecord objects to the SERVICE_MESSAGE SQLite table for greenDAO. Properties
 * gives each column a position. That position is the same in three places: the CREATE TABLE column
 * order, the 1-based bind indexes in both bindValues overloads, and the cursor offsets in both
 * readEntity overloads. The id is the row key: inserts leave it unbound when null, and
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.sollavex.pumpkinpy.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import app.database.migration.ServiceMessageRecord;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import dao.DaoSession;

public final class ServiceMessageDao extends AbstractDao<ServiceMessageRecord, Long> {
    /**
     * Must match the table name written in createTable and dropTable, which repeat it as a
     * literal.
     */
    public static final String TABLENAME = "SERVICE_MESSAGE";

    public ServiceMessageDao(DaoConfig config, DaoSession daoSession) {

        super(config, daoSession);

    }

    /**
     * The first Property argument is the column position. Bind index is that value plus one, and
     * the cursor column is offset plus that value. Reordering columns means changing all of them
     * together.
     */
    public static class Properties {
        /**
         * The only key column. It maps to _id, declared INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, String.class, "type", false, "TYPE");
        public static final Property MsgText = new Property(2, String.class, "text", false, "MSG_TEXT");
        public static final Property MsgImage = new Property(3, String.class, "image", false, "MSG_IMAGE");
        public static final Property MsgProblemList = new Property(4, String.class, "problemListJson", false, "MSG_PROBLEM_LIST");
        public static final Property IsMyMessage = new Property(5, boolean.class, "isMine", false, "IS_MY_MESSAGE");
    }

    /**
     * clearBindings comes first, so any nullable field that is not bound is written as SQL NULL
     * rather than keeping a value left over from an earlier entity. Indexes 1 to 6 follow the
     * Properties order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ServiceMessageRecord entity) {
        ServiceMessageRecord columnInfo = entity;
        stmt.clearBindings();

        // When id is null it is left unbound, so SQLite assigns the next autoincrement value on
        // insert.
        Long id = columnInfo.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = columnInfo.type;
        if(type != null){
            stmt.bindString(2, type);
        }

        String msgText = columnInfo.text;
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = columnInfo.image;
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = columnInfo.problemListJson;
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        // Always bound, as 1 or 0, because IS_MY_MESSAGE is declared NOT NULL and a boolean field
        // has no null state.
        stmt.bindLong(6, columnInfo.isMine ? 1L : 0L);
    }

    /**
     * Must bind exactly like the DatabaseStatement overload so both insert paths write the same
     * column layout.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ServiceMessageRecord entity) {
        // Same steps and indexes as the DatabaseStatement overload, using the platform
        // SQLiteStatement type.
        ServiceMessageRecord columnInfo = entity;
        stmt.clearBindings();

        Long id = columnInfo.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = columnInfo.type;
        if(type != null){
            stmt.bindString(2, type);
        }

        String msgText = columnInfo.text;
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = columnInfo.image;
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = columnInfo.problemListJson;
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        stmt.bindLong(6, columnInfo.isMine ? 1L : 0L);
    }

    @Override
    public final ServiceMessageRecord readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset, in Properties order. With offset 3, id comes from
        // column 3 and isMine from column 8. Arguments must follow the record constructor's
        // parameter order.
        ServiceMessageRecord workInfo = new ServiceMessageRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0
        );
        return workInfo;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines positions 0 to 5 that the binders and readers rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"MSG_TEXT\" TEXT," + // 2: text
                "\"MSG_IMAGE\" TEXT," + // 3: image
                "\"MSG_PROBLEM_LIST\" TEXT," + // 4: problemListJson
                "\"IS_MY_MESSAGE\" INTEGER NOT NULL );"); // 5: isMine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public final void readEntity(Cursor cursor, ServiceMessageRecord entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.type = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.text = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.image = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.problemListJson = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // IS_MY_MESSAGE is stored as 0 or 1, so any non-zero value reads back as true.
        entity.isMine = cursor.getShort(offset + 5) != 0;
    }

    @Override
    public final Long updateKeyAfterInsert(ServiceMessageRecord entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(ServiceMessageRecord entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    public final boolean hasKey(ServiceMessageRecord entity) {
        // Unlike getKey, this reads entity.id directly, so the entity must not be null.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
