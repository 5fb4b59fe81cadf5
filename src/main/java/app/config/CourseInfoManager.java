/*
 * Holds one lazily created wrapper around greenDAO's CourseInfoDao, which stores CourseInfo2
 * entities, and offers insert, replace, update, count, lookup and delete calls on them.
 * getInstance connects the wrapper on first use to the session and database StudentDatabaseHelper
 * provides for the static context, defaulting to the application context. Methods named "Id"
 * filter on InternalId, and methods named "Key" filter on ServerId. resetInstance clears the
 * cached wrapper and context so that the next getInstance call reconnects.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseInfoDao;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseInfo2;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 课程信息
 */
public class CourseInfoManager {
    /**
     * Null before the first getInstance call and after resetInstance. Otherwise it is the single
     * shared wrapper.
     */
    public static CourseInfoManager instance;
    public CourseInfoDao dao;
    public SQLiteDatabase db;
    /**
     * Only consulted when the wrapper is built. A null value is replaced by the application
     * context at that point.
     */
    public static Context context;

    /**
     * 获取单例
     */
    public static CourseInfoManager getInstance() {
        // DAO and database lookups run only when the wrapper is missing, so every later call
        // shares them.
        if (instance == null) {
            instance = new CourseInfoManager();
            if (context == null)
                context = CommApplication.getAppContext();
            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(context);
            instance.dao = daoSession.getCourseInfoDao();
            instance.db = StudentDatabaseHelper.getDatabase(context);
        }
        return instance;
    }

    public long insert(CourseInfo2 item) {
        return dao.insert(item);
    }

    public long insertOrReplace(CourseInfo2 item) {
        // Inserts or overwrites a conflicting row and returns the row id greenDAO reports.
        return dao.insertOrReplace(item);
    }

    /**
     * 查询所有
     */
    public List<CourseInfo2> loadAll() {
        QueryBuilder<CourseInfo2> queryBuilder = dao.queryBuilder();
        return queryBuilder.list();
    }

    public void updateInTx(CourseInfo2 item) {
        dao.updateInTx(item);
    }

    public void saveAll(List<CourseInfo2> items) {
        // Ignores null or empty input. Each item is saved by its own insertOrReplace call rather
        // than in the single batched call saveAllInTx makes.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CourseInfo2 item = items.get(i);
                dao.insertOrReplace(item);
            }
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseInfo2> items) {
        dao.updateInTx(items);
    }

    public void insertAllInTx(List<CourseInfo2> items) {
        dao.insertInTx(items);
    }

    public boolean existsById(int id) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.InternalId.eq(id));
        builder.buildCount().count();
        return builder.buildCount().count() > 0;
    }

    public CourseInfo2 findById(String id) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.InternalId.eq(id));
        // Returns null if nothing matches the InternalId and throws greenDAO's DaoException if
        // more than one row does.
        return builder.unique();
    }

    public boolean hasKey(String key) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.ServerId.eq(key));
        builder.buildCount().count();
        // Counts rows whose ServerId equals the key and reports whether there is at least one.
        return builder.buildCount().count() > 0;
    }

    public void deleteById(int id) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.InternalId.eq(id));
        // Runs a SQL DELETE without detaching entities the session has already cached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTx(CourseInfo2 item) {
        dao.insertOrReplaceInTx(item);
    }

    public void deleteByKey(String key) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.ServerId.eq(key));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTx(List<CourseInfo2> items) {
        dao.insertOrReplaceInTx(items);
    }

    public void deleteById(String id) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.InternalId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseInfo2 item) {
        dao.update(item);
    }

    public void deleteAllInTx(List<CourseInfo2> items) {
        dao.deleteInTx(items);
    }

    public CourseInfo2 findByKey(String key) {
        QueryBuilder<CourseInfo2> builder = dao.queryBuilder();
        builder.where(CourseInfoDao.Properties.ServerId.eq(key));
        // Duplicate ServerId values make unique() throw, and a missing one yields null.
        return builder.unique();
    }

    public static void resetInstance() {
        if (instance != null) {
            // Drops only the database reference. A caller-held instance keeps its dao.
            instance.db = null;
        }
        instance = null;
        context = null;
    }
}
