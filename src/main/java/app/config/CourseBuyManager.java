/*
 * Keeps one lazily built wrapper around the greenDAO CourseBuyDao and uses it to insert, replace,
 * update, count, look up and delete CourseBuy rows. On its first call, getInstance takes the DAO
 * from the session StudentDatabaseHelper returns for the static context. If no context was set, it
 * falls back to the application context. Methods named "Id" filter on the InternalId column, and
 * methods named "Key" filter on CourseId. resetInstance drops the cached instance and context, so
 * the next getInstance call builds both again.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseBuyDao;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseBuy;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 课程购买
 */
public class CourseBuyManager {
    /**
     * Shared wrapper. It is null until the first getInstance call and again after resetInstance.
     */
    public static CourseBuyManager instance;
    public CourseBuyDao dao;
    public SQLiteDatabase db;
    /**
     * Context used to open the database. If it is still null at the first getInstance call, it is
     * filled from CommApplication, so a different context has to be assigned before that call.
     */
    public static Context context;

    /**
     * 获取单例
     */
    public static CourseBuyManager getInstance() {
        // Construction and DAO wiring happen only on this branch, so later calls return the same
        // object with the same dao and db.
        if (instance == null) {
            instance = new CourseBuyManager();
            if (context == null)
                context = CommApplication.getAppContext();
            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(context);
            instance.dao = daoSession.getCourseBuyDao();
            instance.db = StudentDatabaseHelper.getDatabase(context);
        }
        return instance;
    }

    public long insert(CourseBuy item) {
        return dao.insert(item);
    }

    public long insertOrReplace(CourseBuy item) {
        // Returns the row id greenDAO reports. A row that conflicts with the item is replaced
        // instead of failing the insert.
        return dao.insertOrReplace(item);
    }

    /**
     * 查询所有
     */
    public List<CourseBuy> loadAll() {
        QueryBuilder<CourseBuy> queryBuilder = dao.queryBuilder();
        return queryBuilder.list();
    }

    public void updateInTx(CourseBuy item) {
        dao.updateInTx(item);
    }

    public void saveAll(List<CourseBuy> items) {
        // A null or empty list does nothing. Otherwise each item gets its own insertOrReplace
        // call, whereas saveAllInTx passes the whole list to greenDAO at once.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CourseBuy item = items.get(i);
                dao.insertOrReplace(item);
            }
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseBuy> items) {
        dao.updateInTx(items);
    }

    public void insertAllInTx(List<CourseBuy> items) {
        dao.insertInTx(items);
    }

    public boolean existsById(int id) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.InternalId.eq(id));
        builder.buildCount().count();
        // True when at least one row carries this InternalId.
        return builder.buildCount().count() > 0;
    }

    public CourseBuy findById(String id) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.InternalId.eq(id));
        // unique() returns null when no row matches and throws greenDAO's DaoException when
        // several do.
        return builder.unique();
    }

    public boolean hasKey(String key) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.CourseId.eq(key));
        // The Key methods match on CourseId, not InternalId, so a string that finds a row here may
        // find nothing in findById.
        return builder.buildCount().count() > 0;
    }

    public boolean existsByKey(String key) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.CourseId.eq(key));
        builder.buildCount().count();
        return builder.buildCount().count() > 0;
    }

    public void deleteById(int id) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.InternalId.eq(id));
        // Removes matching rows with one SQL DELETE. Entities already loaded into the session's
        // identity cache are not detached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTx(CourseBuy item) {
        dao.insertOrReplaceInTx(item);
    }

    public void deleteByKey(String key) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.CourseId.eq(key));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTx(List<CourseBuy> items) {
        dao.insertOrReplaceInTx(items);
    }

    public void deleteById(String id) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.InternalId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseBuy item) {
        dao.update(item);
    }

    public void deleteAllInTx(List<CourseBuy> items) {
        dao.deleteInTx(items);
    }

    public CourseBuy findByKey(String key) {
        QueryBuilder<CourseBuy> builder = dao.queryBuilder();
        builder.where(CourseBuyDao.Properties.CourseId.eq(key));
        return builder.unique();
    }

    public static void resetInstance() {
        // Only db is cleared here. A caller that kept the old instance still holds its dao.
        if (instance != null) {
            instance.db = null;
        }
        // With instance null, the next getInstance call rebuilds the DAO and database handle and
        // re-reads the context.
        instance = null;
        context = null;
    }
}
