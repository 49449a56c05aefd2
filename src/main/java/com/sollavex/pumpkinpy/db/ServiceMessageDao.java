package com.sollavex.pumpkinpy.db;

import dao.BaseDao;
import dao.DaoProperty;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import config.TableConfig;
import app.database.migration.ColumnInfo;
import app.database.migration.InsertExecutor;
import session.DaoSession;

public final class ServiceMessageDao extends BaseDao {
    public static final String TABLENAME = "SERVICE_MESSAGE";

    public ServiceMessageDao(TableConfig config, DaoSession daoSession) {

        super(config);

    }

    /**
     * Ordinal n is bound at statement index n+1 and read from cursor column n. The order must
     * match both bindValues methods and readEntity.
     */
    public static class Properties {
        public static final DaoProperty Id = new DaoProperty(0, Long.class, true, "_id");
        public static final DaoProperty Type = new DaoProperty(1, String.class, false, "TYPE");
        public static final DaoProperty MsgText = new DaoProperty(2, String.class, false, "MSG_TEXT");
        public static final DaoProperty MsgImage = new DaoProperty(3, String.class, false, "MSG_IMAGE");
        public static final DaoProperty MsgProblemList = new DaoProperty(4, String.class, false, "MSG_PROBLEM_LIST");
        public static final DaoProperty IsMyMessage = new DaoProperty(5, boolean.class, false, "IS_MY_MESSAGE");
    }

    /**
     * Clearing the bindings first means a null field is stored as NULL instead of keeping the
     * previous row's value.
     */
    @Override
    public final void bindValues(InsertExecutor stmt, Object entity) {
        ColumnInfo columnInfo = (ColumnInfo) entity;
        ((SQLiteStatement) stmt.statement).clearBindings();

        Long id = columnInfo.id;
        if (id != null) {
            ((SQLiteStatement) stmt.statement).bindLong(1, id);
        }

        String type = columnInfo.type;
        if(type != null){
            stmt.bindString(2, type);
        }

        String msgText = columnInfo.msgText;
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = columnInfo.msgImage;
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = columnInfo.msgProblemList;
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        ((SQLiteStatement) stmt.statement).bindLong(6, columnInfo.isMyMessage ? 1L : 0L);
    }

    /**
     * Must bind exactly like the InsertExecutor overload so both insert paths write the same
     * column layout.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object entity) {
        ColumnInfo columnInfo = (ColumnInfo) entity;
        stmt.clearBindings();

        Long id = columnInfo.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = columnInfo.type;
        if(type != null){
            stmt.bindString(2, type);
        }

        String msgText = columnInfo.msgText;
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = columnInfo.msgImage;
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = columnInfo.msgProblemList;
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(6, columnInfo.isMyMessage ? 1L : 0L);
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        // Nullable columns are checked with isNull so a missing value comes back as null and not 0
        // or an empty string.
        ColumnInfo workInfo = new ColumnInfo(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.getShort(5) != 0
        );
        return workInfo;
    }
}
