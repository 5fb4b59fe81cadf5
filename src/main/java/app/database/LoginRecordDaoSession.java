/*
 * Holds one LoginRecordDao per session: the master's DaoConfig is cloned and given an identity
 * scope of the requested type, and the DAO built on it is registered under LoginRecord.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.model.LoginRecord;

import com.alvodex.stu.database.dao.LoginRecordDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class LoginRecordDaoSession extends AbstractDaoSession {

    public final DaoConfig loginRecordConfig;

    public final LoginRecordDao loginRecordDao;

    public LoginRecordDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        loginRecordConfig = daoConfigMap.get(LoginRecordDao.class).clone();
        loginRecordConfig.initIdentityScope(type);

        loginRecordDao = new LoginRecordDao(loginRecordConfig, this);

        // Registration lets the session's generic entity methods route LoginRecord objects to this
        // DAO.
        registerDao(LoginRecord.class, loginRecordDao);
    }

    /**
     * Clears the cached LoginRecord objects; later loads build new ones from the database.
     */
    public void clearIdentityScope() {
        loginRecordConfig.getIdentityScope().clear();
    }

    public LoginRecordDao getLoginRecordDao() {
        return loginRecordDao;
    }

}
