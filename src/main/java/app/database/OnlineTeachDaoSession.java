/*
 * Builds one session over the course list and resource tables. For each DAO it clones the master's
 * config, sets up an identity scope of the requested type and creates the DAO, then registers each
 * DAO by its entity class.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.model.CourseList;
import app.model.ResourceStatus;

import com.alvodex.stu.database.dao.CourseListDao;
import com.alvodex.stu.database.dao.ResourcesDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class OnlineTeachDaoSession extends AbstractDaoSession {

    public final DaoConfig courseListConfig;
    public final DaoConfig resourcesConfig;

    public final CourseListDao courseListDao;
    public final ResourcesDao resourcesDao;

    public OnlineTeachDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO gets its own clone, so the two tables keep separate identity caches and other
        // sessions keep theirs.
        courseListConfig = daoConfigMap.get(CourseListDao.class).clone();
        courseListConfig.initIdentityScope(type);

        resourcesConfig = daoConfigMap.get(ResourcesDao.class).clone();
        resourcesConfig.initIdentityScope(type);

        courseListDao = new CourseListDao(courseListConfig, this);
        resourcesDao = new ResourcesDao(resourcesConfig, this);

        registerDao(CourseList.class, courseListDao);
        // The entity class registered for ResourcesDao is ResourceStatus, so generic session calls
        // for ResourceStatus objects go to this DAO.
        registerDao(ResourceStatus.class, resourcesDao);
    }
    
    public void clearIdentityScope() {
        courseListConfig.getIdentityScope().clear();
        resourcesConfig.getIdentityScope().clear();
    }

    public CourseListDao getCourseListDao() {
        return courseListDao;
    }

    public ResourcesDao getResourcesDao() {
        return resourcesDao;
    }

}
