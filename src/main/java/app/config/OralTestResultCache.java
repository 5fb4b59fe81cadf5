/*
 * Wraps the OralTestResultCacheDao, whose entity type is CourseCache, in a lazily built singleton
 * backed by the student database. getInstance takes the DAO and the database from
 * StudentDatabaseHelper once. Every read, write and delete delegates to that DAO or to a
 * QueryBuilder on the Key or Id property. clearInstance resets the static fields, so the next
 * getInstance rebuilds them.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseCache;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.OralTestResultCacheDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 口语评测结果缓存
 */
public class OralTestResultCache {

    public OralTestResultCacheDao dao;

    public SQLiteDatabase database;

    /**
     * This is read from CommApplication only when null, so an earlier assignment decides the
     * context used.
     */
    public static Context appContext;

    public static OralTestResultCache instance;

    public static OralTestResultCache getInstance() {

        // The DAO and database are attached only on first creation or after clearInstance.
        if (instance == null) {

            instance = new OralTestResultCache();

            if (appContext == null) {
                appContext = CommApplication.getAppContext();
            }

            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(appContext);

            instance.dao = daoSession.getOralTestResultCacheDao();

            instance.database = StudentDatabaseHelper.getDatabase(appContext);
        }

        return instance;
    }

    public long insert(CourseCache entity) {
        return dao.insert(entity);
    }

    public long insertOrReplace(CourseCache entity) {
        return dao.insertOrReplace(entity);
    }

    public List<CourseCache> loadAll() {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        return qb.list();
    }

    public boolean hasKey(String key) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Key.eq(key));
        qb.buildCount().count();
        // Counts the rows with this Key; any positive count returns true.
        return qb.buildCount().count() > 0;
    }

    public void insertOrReplaceAll(List<CourseCache> tos) {
        // A null or empty list does nothing. Otherwise the entities are written one by one, each
        // in its own insertOrReplace call.
        if (tos == null || tos.isEmpty()) {
            return;
        }
        for (int i = 0; i < tos.size(); i++) {
            CourseCache entity = tos.get(i);
            dao.insertOrReplace(entity);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public boolean hasRowId(int id) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Id.eq(id));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public CourseCache findById(String key) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        // The string is compared with the Id property; unique yields null when nothing matches.
        qb.where(OralTestResultCacheDao.Properties.Id.eq(key));
        return qb.unique();
    }

    public void updateInTransaction(CourseCache entity) {
        dao.updateInTx(entity);
    }

    public void deleteById(int id) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Id.eq(id));
        // Deletes without detaching, so entities already loaded into the DAO identity scope remain
        // there.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTransaction(CourseCache entity) {
        dao.insertOrReplaceInTx(entity);
    }

    public void updateAllInTransaction(List<CourseCache> entities) {
        dao.updateInTx(entities);
    }

    public void deleteByKey(String key) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Key.eq(key));
        // Removes every row whose Key equals the argument.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTransaction(List<CourseCache> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * This overload takes the id as a string and, like the int version, deletes by the Id
     * property.
     */
    public void deleteById(String key) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Id.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseCache entity) {
        dao.update(entity);
    }

    public void deleteAllInTransaction(List<CourseCache> tos) {
        dao.deleteInTx(tos);
    }

    public CourseCache findByKey(String key) {
        QueryBuilder<CourseCache> qb = dao.queryBuilder();
        qb.where(OralTestResultCacheDao.Properties.Key.eq(key));
        // unique throws if more than one row shares this Key.
        return qb.unique();
    }

    /**
     * Clears the old object's database reference and the static fields, so the next getInstance
     * starts over.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    /**
     * insertInTx inserts the list in one transaction; it fails on keys that already exist, where
     * saveAllInTransaction would replace them.
     */
    public void insertAllInTransaction(List<CourseCache> tos) {
        dao.insertInTx(tos);
    }


}
