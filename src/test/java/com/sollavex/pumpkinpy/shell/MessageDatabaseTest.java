/*
 * Builds a version-1 SERVICE_MESSAGE table by hand with a plain SQLiteDatabase. It then opens the
 * same file through DatabaseMigrator and reads it back with greenDAO's ServiceMessageDao. The test
 * checks that the old row keeps its text, that the version reaches DaoMaster.SCHEMA_VERSION, and
 * that new rows can still be inserted into the upgraded table.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.database.migration.DatabaseMigrator;
import app.database.migration.ServiceMessageRecord;
import com.sollavex.pumpkinpy.db.ServiceMessageDao;
import dao.DaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service messages kept in the app's database survive an upgrade of its schema. */
@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {

    @Test
    public void messagesStoredUnderTheOldSchemaAreReadAfterTheUpgrade() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the database first makes sure the upgrade starts from exactly this hand-made
        // file.
        context.deleteDatabase(DaoMaster.DB_NAME);
        SQLiteDatabase old = context.openOrCreateDatabase(DaoMaster.DB_NAME, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"SERVICE_MESSAGE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TYPE\" TEXT,\"MSG_TEXT\" TEXT,\"IS_MY_MESSAGE\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO SERVICE_MESSAGE (TYPE, MSG_TEXT, IS_MY_MESSAGE) VALUES (?, ?, ?)",
                new Object[] {"text", "怎么导出作品？", 1});
        // Setting version 1 is what makes the migrator see an upgrade rather than a fresh create.
        old.setVersion(1);
        old.close();

        SQLiteDatabase upgraded = new DatabaseMigrator(context).getWritableDatabase();
        ServiceMessageDao dao = new DaoMaster(new StandardDatabase(upgraded)).newSession().getServiceMessageDao();
        List<ServiceMessageRecord> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals("怎么导出作品？", rows.get(0).text);
        assertEquals(DaoMaster.SCHEMA_VERSION, upgraded.getVersion());

        // The null id lets the autoincrement key be assigned, and the final false is what is read
        // back as isMine.
        ServiceMessageRecord next = new ServiceMessageRecord(null, "text", "好的", null, null, false);
        dao.insert(next);
        assertEquals(2, dao.loadAll().size());
        // The test takes index 1 as the row it has just inserted.
        assertFalse(dao.loadAll().get(1).isMine);
    }
}
