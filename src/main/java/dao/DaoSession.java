/*
 * Per-session holder of the ServiceMessageDao. The constructor clones the DaoConfig that DaoMaster
 * registered and gives the clone its own identity scope. It then builds the DAO on that clone and
 * registers it under ServiceMessageRecord, so the session can serve that entity.
 */
package dao;

import app.database.migration.ServiceMessageRecord;

import com.sollavex.pumpkinpy.db.ServiceMessageDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the app's schema (what greenDAO's generator would write); holds the DAO of each
 * entity.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig serviceMessageDaoConfig;
    private final ServiceMessageDao serviceMessageDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives each session its own identity scope, so two sessions from one DaoMaster do
        // not share cached entities. get() returns null if ServiceMessageDao was never registered,
        // and the clone call then throws NullPointerException.
        serviceMessageDaoConfig = daoConfigMap.get(ServiceMessageDao.class).clone();
        serviceMessageDaoConfig.initIdentityScope(type);
        serviceMessageDao = new ServiceMessageDao(serviceMessageDaoConfig, this);
        registerDao(ServiceMessageRecord.class, serviceMessageDao);
    }

    /**
     * Empties only this session's cache of loaded entities; rows in the database stay.
     */
    public void clear() {
        serviceMessageDaoConfig.clearIdentityScope();
    }

    public ServiceMessageDao getServiceMessageDao() {
        return serviceMessageDao;
    }
}
