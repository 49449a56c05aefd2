/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper,
 * not served by a registry): the helpers of greenDAO's schema migration that
 * DatabaseMigrator.onUpgrade calls. Only the members the app calls.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/** The helpers of greenDAO's schema migration. */
public final class MigrationHelper {
    /** The listener that drops and recreates the tables during a migration; kept weakly. */
    public static WeakReference<ReCreateAllTableListener> listener;

    /** Drops and recreates all tables in the middle of a migration. */
    public interface ReCreateAllTableListener {
        /** Creates all tables. */
        void onCreateAllTables(Database db);

        /** Drops all tables. */
        void onDropAllTables(Database db);
    }

    /** True when the table exists, in the temporary schema when isTemp. */
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM `" + master + "` WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    /** Calls the static methodName(Database, boolean) of each DAO class, e.g. "dropTable". */
    public static void reflectMethod(Database db, String methodName, boolean flag, Class<?>... daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (Exception e) {
                Log.e("MigrationHelper", methodName + " failed for " + daoClass.getName(), e);
            }
        }
    }

    /** One row of PRAGMA table_info. */
    public static final class TableInfo {
        public int cid;
        public String name;
        public String type;
        public boolean notnull;
        public String dfltValue;
        public boolean pk;

        /** Columns are the same when their names are. */
        @Override
        public boolean equals(Object o) {
            return this == o || o != null && getClass() == o.getClass() && name.equals(((TableInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        /** The columns of a table, in their order; empty when it cannot be read. */
        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
                while (cursor.moveToNext()) {
                    TableInfo column = new TableInfo();
                    column.cid = cursor.getInt(0);
                    column.name = cursor.getString(1);
                    column.type = cursor.getString(2);
                    column.notnull = cursor.getInt(3) == 1;
                    column.dfltValue = cursor.getString(4);
                    column.pk = cursor.getInt(5) == 1;
                    columns.add(column);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return columns;
        }
    }
}
