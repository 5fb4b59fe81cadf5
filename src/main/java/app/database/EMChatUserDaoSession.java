/*
 * Wires one EMChatUserDao to a session: the constructor copies the master's DaoConfig, gives the
 * copy its own identity scope and registers the DAO under the EMChatUser entity class.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.model.EMChatUser;

import com.alvodex.stu.database.dao.EMChatUserDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class EMChatUserDaoSession extends AbstractDaoSession {

    public final DaoConfig emChatUserConfig;

    public final EMChatUserDao emChatUserDao;

    public EMChatUserDaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions built from the
        // same master map.
        emChatUserConfig = daoConfigMap.get(EMChatUserDao.class).clone();
        emChatUserConfig.initIdentityScope(type);

        emChatUserDao = new EMChatUserDao(emChatUserConfig, this);

        registerDao(EMChatUser.class, emChatUserDao);
    }

    public void clearIdentityScope() {
        // Empties the cache of loaded entities, so later loads read rows from the database again.
        emChatUserConfig.getIdentityScope().clear();
    }

    public EMChatUserDao getEMChatUserDao() {
        return emChatUserDao;
    }

}
