/*
 * Holds one object in target and offers methods that each cast it to the type they need: a
 * DaoSession for insert, a SQLiteStatement for bindString2, a ViewGroupOverlay for removeView, and
 * a String for toString when kind is 4. A method whose type does not match target throws
 * ClassCastException.
 */
package app.database.migration;

import android.database.sqlite.SQLiteStatement;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.sollavex.pumpkinpy.base.BaseApplication;

import dao.DaoSession;

public final class InsertExecutor {
    public Object target;

    public static volatile InsertExecutor instance = null;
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
     * Double-checked lazy singleton that reads BaseApplication.daoSession once, on the first call,
     * so that field must be set before then for insert to work.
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

    public final void insert(ServiceMessageRecord set){
        ((DaoSession)target).getServiceMessageDao().insert(set);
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
        switch (kind) {
            default:
                return super.toString();
            case 4:
                return '<' + (String)target + '>';
        }
    }
}
