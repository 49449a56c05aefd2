package app.database.migration;

import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.sollavex.pumpkinpy.base.BaseApplication;

import dao.DaoSession;

import j1.j_2;

/**
 * target holds a different type depending on the constructor: DaoSession, ViewGroupOverlay,
 * SQLiteStatement or, for kind 4, a String. Each method casts it, so calling one on the wrong kind
 * throws ClassCastException.
 */
public final class InsertExecutor {
    public Object target;

    public static InsertExecutor instance = null;
    public final int kind;

    public InsertExecutor(ViewGroup parent) {
        kind = 2;
        target = parent.getOverlay();
    }

    public InsertExecutor(Object session, int kind) {
        this.kind = kind;
        target = session;
    }

    public InsertExecutor(){ kind = 0; this.target = BaseApplication.daoSession; }

    /**
     * The shared instance captures BaseApplication.daoSession as it is at the first call; later
     * changes to that field are not seen.
     */
    public static InsertExecutor getInstance(){
        if(instance == null){
            synchronized (InsertExecutor.class){
                if(instance == null){
                    instance = new InsertExecutor();
                }
            }
        }
        return instance;
    }

    public final void insert(ColumnInfo set){
        a6.a_2 dao = ((DaoSession)target).columnInfoDao;
        j_2 insertStmt = dao.f;
        // Build and cache the insert statement on first use
        if (insertStmt.e == null) {
            String tableName = (String) insertStmt.b;
            String[] columns = (String[]) insertStmt.c;
            // For table T with columns A and B this builds INSERT INTO "T" ("A","B") VALUES (?,?).
            StringBuilder builder = new StringBuilder("INSERT INTO ");
            builder.append('"');
            builder.append(tableName);
            builder.append('"');
            builder.append(" (");
            int length = columns.length;
            for (int i = 0; i < length; i++) {
                builder.append('"');
                builder.append(columns[i]);
                builder.append('"');
                if (i < length - 1) {
                    builder.append(',');
                }
            }
            builder.append(") VALUES (");
            for (int i = 0; i < length; i++) {
                if (i < length - 1) {
                    builder.append("?,");
                } else {
                    builder.append('?');
                }
            }
            String sql = builder.append(')').toString();
            InsertExecutor compiled = ((b6.a_2) insertStmt.a).d(sql);
            // Two threads may both compile a statement; only the first stored is kept, and the
            // other's is closed just below.
            synchronized (insertStmt) {
                if (insertStmt.e == null) {
                    insertStmt.e = compiled;
                }
            }
            if (insertStmt.e != compiled) {
                ((SQLiteStatement) compiled.target).close();
            }
        }
        InsertExecutor stmt = (InsertExecutor) insertStmt.e;
        long rowId;
        // When dao.b.a() is false, the insert runs between dao.b.c() and dao.b.b(), and dao.b.f()
        // is reached only if dao.c returns normally.
        if (dao.b.a()) {
            rowId = dao.c(set, stmt);
        } else {
            dao.b.c();
            try {
                rowId = dao.c(set, stmt);
                dao.b.f();
            } finally {
                dao.b.b();
            }
        }

        // -1 means the insert failed; columnId is then left unchanged and nothing is cached.
        if (rowId != -1L) {
            set.columnId = rowId;
            Long entityKey = rowId;
            c6.a_2 identityScope = dao.d;
            if (identityScope != null && entityKey != null) {
                identityScope.put(entityKey, set);
            }
        } else {
            Log.w("greenDAO", "Could not insert row (executeInsert returned -1)");
        }
    }

    public final void bindString2(int paramInt, String paramString)
    {
        ((SQLiteStatement)target).bindString(paramInt, paramString);
    }

    public final void removeView(View paramView)
    {
        ((ViewGroupOverlay)target).remove(paramView);
    }

    @Override
    public final String toString()
    {
        // Only kind 4 has its own text, the target wrapped in angle brackets: "x" gives "<x>".
        switch (kind) {
            default:
                return super.toString();
            case 4:
                return '<' + (String)target + '>';
        }
    }
}
