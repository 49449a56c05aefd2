package app.database.migration;

import dao.DaoMaster;

public final class ServiceMessageMigrationCallback implements z1.a_2.a_3 {

    @Override
    public final void a(b6.a_2 db) {
        DaoMaster.createAllTables(db, true);
    }

    /**
     * Only SERVICE_MESSAGE is dropped; other tables survive because a() creates only missing ones.
     */
    @Override public final void b(b6.a_2 db) {
        b6.c_2 database = (b6.c_2) db;

        database.h("DROP TABLE IF EXISTS \"SERVICE_MESSAGE\"");
    }
}
