/*
 * Gives the rest of the app one shared object for storing and querying CourseFinished rows through
 * greenDAO's CourseFinishedDao. getInstance builds that object on demand, taking the DAO from the
 * session StudentDatabaseHelper opens for the static context, or for the application context when
 * none was set. Methods named "Id" match the InternalId column, and methods named "Key" match the
 * Lesson column. isFinished builds on that lesson check, so a lesson counts as finished as soon as
 * any row with its value exists. resetInstance discards the object and context, forcing a rebuild
 * on the next access.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseFinishedDao;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseFinished;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CourseFinishedManager {
    /**
     * Shared object. Null until getInstance first runs and again after resetInstance.
     */
    public static CourseFinishedManager instance;
    public CourseFinishedDao dao;
    public SQLiteDatabase db;
    /**
     * Left null by default. getInstance substitutes the application context on first use.
     */
    public static Context context;

    public static CourseFinishedManager getInstance() {
        // The instance is created and wired only on this branch, so later calls reuse the same dao
        // and db.
        if (instance == null) {
            instance = new CourseFinishedManager();
            if (context == null)
                context = CommApplication.getAppContext();
            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(context);
            instance.dao = daoSession.getCourseFinishedDao();
            instance.db = StudentDatabaseHelper.getDatabase(context);
        }
        return instance;
    }

    public long insert(CourseFinished courseFinished) {
        return dao.insert(courseFinished);
    }

    public long insertOrReplace(CourseFinished item) {
        // Stores the item, replacing any conflicting row, and returns the row id greenDAO reports.
        return dao.insertOrReplace(item);
    }

    /**
     * 查询所有
     */
    public List<CourseFinished> loadAll() {
        QueryBuilder<CourseFinished> queryBuilder = dao.queryBuilder();
        return queryBuilder.list();
    }

    public void updateInTx(CourseFinished item) {
        dao.updateInTx(item);
    }

    public void saveAll(List<CourseFinished> items) {
        // A null or empty list is skipped. Otherwise every item is written by a separate
        // insertOrReplace call, unlike saveAllInTx.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CourseFinished item = items.get(i);
                dao.insertOrReplace(item);
            }
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseFinished> items) {
        dao.updateInTx(items);
    }

    public void insertAllInTx(List<CourseFinished> items) {
        dao.insertInTx(items);
    }

    public boolean existsById(int id) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.InternalId.eq(id));
        builder.buildCount().count();
        return builder.buildCount().count() > 0;
    }

    public CourseFinished findById(String id) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.InternalId.eq(id));
        // Returns null for no match and throws greenDAO's DaoException if several rows share the
        // InternalId.
        return builder.unique();
    }

    public boolean hasKey(String key) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.Lesson.eq(key));
        builder.buildCount().count();
        // True when at least one row has this Lesson value.
        return builder.buildCount().count() > 0;
    }

    public void deleteById(int id) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.InternalId.eq(id));
        // Deletes through one SQL statement, leaving entities already in the session cache
        // attached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTx(CourseFinished item) {
        dao.insertOrReplaceInTx(item);
    }

    public void deleteByKey(String key) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.Lesson.eq(key));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTx(List<CourseFinished> items) {
        dao.insertOrReplaceInTx(items);
    }

    public void deleteById(String id) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.InternalId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseFinished item) {
        dao.update(item);
    }

    public void deleteAllInTx(List<CourseFinished> items) {
        dao.deleteInTx(items);
    }

    public CourseFinished findByKey(String key) {
        QueryBuilder<CourseFinished> builder = dao.queryBuilder();
        builder.where(CourseFinishedDao.Properties.Lesson.eq(key));
        // Matches on Lesson. Several rows for the same lesson make unique() throw rather than pick
        // one.
        return builder.unique();
    }

    public static void resetInstance() {
        if (instance != null) {
            // Clears only db. An instance a caller still references keeps its dao.
            instance.db = null;
        }
        instance = null;
        context = null;
    }

    public boolean isFinished(String key) {
        // A lesson is finished as long as any row holds its key, so deleteByKey for that lesson
        // makes this false again.
        return hasKey(key);
    }
}
