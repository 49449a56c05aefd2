package app.database.migration;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public final class ServiceMessageMigrationCallback implements MigrationHelper.ReCreateAllTableListener {

    @Override
    public final void onCreateAllTables(Database db) {
        DaoMaster.createAllTables(db, true);
    }

    /**
     * Only SERVICE_MESSAGE is dropped; other tables survive because onCreateAllTables creates only missing ones.
     */
    @Override public final void onDropAllTables(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"SERVICE_MESSAGE\"");
    }
}
