package app.database.migration;

import dao.DaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public final class ServiceMessageMigrationCallback implements z1.a_2.a_3 {

    @Override
    public final void a(Database db) {
        DaoMaster.createAllTables(db, true);
    }

    /**
     * Only SERVICE_MESSAGE is dropped; other tables survive because a() creates only missing ones.
     */
    @Override public final void b(Database db) {
        StandardDatabase database = (StandardDatabase) db;

        database.execSQL("DROP TABLE IF EXISTS \"SERVICE_MESSAGE\"");
    }
}
