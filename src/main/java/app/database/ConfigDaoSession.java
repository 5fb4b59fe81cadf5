/*
 * Builds a greenDAO session over the config database: it copies the master's DaoConfig for
 * StudentConfigDao, gives the copy its own identity scope of the requested type, and wires one DAO
 * to it.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.database.dao.StudentConfigDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.StudentConfig;

import java.util.Map;

public class ConfigDaoSession extends AbstractDaoSession {

    public final DaoConfig studentConfigDaoConfig;

    public final StudentConfigDao studentConfigDao;

    public ConfigDaoSession(SQLiteDatabase db, IdentityScopeType type,
                            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so the identity cache belongs to this session only, and sessions from the same
        // master don't share cached entities.
        studentConfigDaoConfig = daoConfigMap.get(StudentConfigDao.class).clone();
        studentConfigDaoConfig.initIdentityScope(type);

        studentConfigDao = new StudentConfigDao(studentConfigDaoConfig, this);

        // Lets session-wide calls given a StudentConfig, such as insert or load, find this DAO.
        registerDao(StudentConfig.class, studentConfigDao);
    }

    public void clearIdentityScope() {
        studentConfigDaoConfig.getIdentityScope().clear();
    }

    public StudentConfigDao getStudentConfigDao() {
        return studentConfigDao;
    }

}
