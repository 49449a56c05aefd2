package z1;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * The helpers of greenDAO's schema migration (GreenDaoUpgradeHelper's MigrationHelper, not served
 * by a registry) that DatabaseMigrator.onUpgrade calls under these names.
 */
public final class a_2 {
    /** The listener that drops and recreates the tables during a migration; kept weakly. */
    public static WeakReference<a_3> a;

    /** Drops and recreates all tables in the middle of a migration. */
    public interface a_3 {
        /** Creates all tables. */
        void a(Database db);

        /** Drops all tables. */
        void b(Database db);
    }

    /** True when the table exists, in the temporary schema when isTemp. */
    public static boolean a(Database db, boolean isTemp, String tableName) {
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
    public static void b(Database db, String methodName, boolean flag, Class<?>... daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (Exception e) {
                Log.e("MigrationHelper", methodName + " failed for " + daoClass.getName(), e);
            }
        }
    }

    /** One row of PRAGMA table_info: a cid, b name, c type, d notnull, e default value, f pk. */
    public static final class b_2 {
        public int a;
        public String b;
        public String c;
        public boolean d;
        public String e;
        public boolean f;

        /** Columns are the same when their names are. */
        @Override
        public boolean equals(Object o) {
            return this == o || o != null && getClass() == o.getClass() && b.equals(((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return b.hashCode();
        }

        /** The columns of a table, in their order; empty when it cannot be read. */
        public static List<b_2> a(Database db, String tableName) {
            List<b_2> columns = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
                while (cursor.moveToNext()) {
                    b_2 column = new b_2();
                    column.a = cursor.getInt(0);
                    column.b = cursor.getString(1);
                    column.c = cursor.getString(2);
                    column.d = cursor.getInt(3) == 1;
                    column.e = cursor.getString(4);
                    column.f = cursor.getInt(5) == 1;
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
