/*
 * Upgrades the greenDAO schema for the ServiceMessageDao table while keeping its rows. onUpgrade
 * first copies the table into a temporary _TEMP table. It then drops and recreates the tables,
 * through ServiceMessageMigrationCallback or, if that weakly held listener is gone, through each
 * DAO's static dropTable/createTable. Last, it copies back the columns that both tables share. All
 * work goes through a StandardDatabase wrapping the given SQLiteDatabase, so the temporary copies
 * stay on that one connection from part 1 to part 3.
 */
package app.database.migration;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.sollavex.pumpkinpy.db.ServiceMessageDao;

import dao.DaoMaster;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DatabaseMigrator extends DaoMaster.OpenHelper {
    public DatabaseMigrator(Context context) {
        super(context);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With old and new version both 3, or with a downgrade, no table is touched.
        if (oldVersion >= newVersion)
            return;

        // Every loop below walks this array, so a DAO class added here gets its table copied,
        // recreated and restored; the callback path, however, drops only SERVICE_MESSAGE.
        Class[] daoClasses = new Class[]{ServiceMessageDao.class};

        ServiceMessageMigrationCallback migrationCallback = new ServiceMessageMigrationCallback();

        // Kept only weakly; it is read back after part 1, and if it is gone the reflected
        // dropTable/createTable calls run instead.
        MigrationHelper.listener = new WeakReference<>(migrationCallback);
        db.getVersion();
        StandardDatabase sqliteDatabase = new StandardDatabase(db);
        boolean showLog = false;

        // Part 1: Generate temp table if table exists
        int daoIndex = 0;
        while (daoIndex < daoClasses.length) {
            String tempTableName = null;
            DaoConfig daoConfig = new DaoConfig(sqliteDatabase, daoClasses[daoIndex]);
            String tableName = daoConfig.tablename;
            boolean tableExists = MigrationHelper.isTableExists(sqliteDatabase, showLog, tableName);

            if (tableExists) {
                try {
                    tempTableName = daoConfig.tablename + "_TEMP";
                    // Any leftover copy is dropped first so the CREATE does not fail on an
                    // existing name; the copy takes every column and row of the current table.
                    sqliteDatabase.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                    sqliteDatabase.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");

                    StringBuilder columns = new StringBuilder();
                    int columnIndex = 0;
                    while (columnIndex < daoConfig.allColumns.length) {
                        columns.append(daoConfig.allColumns[columnIndex]).append(",");

                        ++columnIndex;
                    }

                    if (columns.length() > 0) {
                        columns.deleteCharAt(columns.length() - 1);
                    }
                }
                catch (SQLException ex) {
                    // A failed copy is only logged and the loop goes on; part 3 then finds no temp
                    // table for it and restores nothing into the recreated table.
                    Log.e("MigrationHelper", "【Failed to generate temp table】" + tempTableName, ex);
                }
            }

            ++daoIndex;
        }

        MigrationHelper.ReCreateAllTableListener migrationCallback1 = null;
        Reference migrationCallback2 = MigrationHelper.listener;
        if (migrationCallback2 != null)
            migrationCallback1 = (MigrationHelper.ReCreateAllTableListener) migrationCallback2.get();

        // The callback drops only SERVICE_MESSAGE and creates all DAO tables that are missing; the
        // reflection path calls dropTable with true and createTable with false on each listed DAO
        // class.
        if (migrationCallback1 != null) {
            migrationCallback1.onDropAllTables(sqliteDatabase);
            migrationCallback1.onCreateAllTables(sqliteDatabase);
        }
        else {
            MigrationHelper.reflectMethod(sqliteDatabase, "dropTable", true, daoClasses);
            MigrationHelper.reflectMethod(sqliteDatabase, "createTable", false, daoClasses);
        }

        // Part 3: restore data from temp table
        daoIndex = 0;
        while (daoIndex < daoClasses.length) {
            DaoConfig daoConfig = new DaoConfig(sqliteDatabase, daoClasses[daoIndex]);
            String tableName = daoConfig.tablename;
            String tempTableName1 = daoConfig.tablename + "_TEMP";
            // Part 1 passed false for the real table; true is passed here because the table sought
            // is the temporary copy.
            boolean tableExists = MigrationHelper.isTableExists(sqliteDatabase, true, tempTableName1);
            if (tableExists) {
                try {
                    // Despite the names, oldColumnList describes the freshly recreated table and
                    // newColumnList describes the temporary copy holding the old rows.
                    List oldColumnList = MigrationHelper.TableInfo.getTableInfo(sqliteDatabase, tableName);
                    List newColumnList = MigrationHelper.TableInfo.getTableInfo(sqliteDatabase, tempTableName1);

                    List recoverColumns = new ArrayList(oldColumnList.size());
                    List tableColumns = new ArrayList(oldColumnList.size());

                    Iterator newColumnInfoIterator = newColumnList.iterator();

                    while (newColumnInfoIterator.hasNext()) {
                        MigrationHelper.TableInfo columnInfo = (MigrationHelper.TableInfo) newColumnInfoIterator.next();
                        if (oldColumnList.contains(columnInfo)) {
                            String column = '`' + columnInfo.name + '`';

                            tableColumns.add(column);

                            recoverColumns.add(column);
                        }
                    }

                    Iterator oldColumnInfoIterator = oldColumnList.iterator();

                    while (oldColumnInfoIterator.hasNext()) {
                        MigrationHelper.TableInfo columnInfo = (MigrationHelper.TableInfo) oldColumnInfoIterator.next();
                        // Columns found only in the recreated table and NOT NULL are filled with
                        // a literal: the default value, or '' when it has none.
                        if (columnInfo.notnull && !newColumnList.contains(columnInfo)) {
                            // Example: the copy has `ID` and `TEXT`; the recreated table adds
                            // `READ` NOT NULL with default 0. tableColumns becomes
                            // `ID`,`TEXT`,`READ` and recoverColumns becomes `ID`,`TEXT`,'0' AS
                            // `READ`. Nullable added columns are left out and take their own
                            // default.
                            String column = "`" + columnInfo.name + "`";
                            tableColumns.add(column);

                            String select = (columnInfo.dfltValue != null ? "'" + columnInfo.dfltValue + "' AS " : "'' AS ") + column;

                            recoverColumns.add(select);
                        }
                    }

                    if (tableColumns.size() != 0) {
                        // REPLACE INTO deletes any row that clashes on a unique or primary key
                        // before inserting, so duplicate keys in the copy keep the last row copied
                        // instead of aborting the statement.
                        sqliteDatabase.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", tableColumns) + ") SELECT "
                                + TextUtils.join(",", recoverColumns) + " FROM " + tempTableName1 + ";");
                    }

                    // The drop sits inside the try, so after a failed restore the temporary copy
                    // remains until the connection closes.
                    sqliteDatabase.execSQL("DROP TABLE " + tempTableName1);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + tempTableName1, e);
                }
            }

            ++daoIndex;
        }
    }
}
