/*
 * Holds the shared entry point for notification-target rows kept in the student database.
 * getInstance builds the singleton once, taking the NotificationTargetDao and the database from
 * StudentDatabaseHelper. The other methods hand their work to that DAO, filtering on the
 * TargetName or Id property through a QueryBuilder wherever a condition is needed. clearInstance
 * resets the static state so a later getInstance opens a new session.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.NotificationTarget;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.NotificationTargetDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 通知消息目标缓存
 */
public class NotificationTargetCache {

    public NotificationTargetDao dao;

    public SQLiteDatabase database;

    /**
     * This is taken from CommApplication only while null, so a value assigned earlier decides
     * which context opens the session.
     */
    public static Context appContext;

    public static NotificationTargetCache instance;

    public static NotificationTargetCache getInstance() {

        // The DAO and database are set only when the object is created here.
        if (instance == null) {

            instance = new NotificationTargetCache();

            if (appContext == null) {
                appContext = CommApplication.getAppContext();
            }

            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(appContext);

            instance.dao = daoSession.getNotificationTargetDao();

            instance.database = StudentDatabaseHelper.getDatabase(appContext);
        }

        return instance;
    }

    public long insert(NotificationTarget entity) {
        return dao.insert(entity);
    }

    public long insertOrReplace(NotificationTarget entity) {
        return dao.insertOrReplace(entity);
    }

    public List<NotificationTarget> loadAll() {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        return qb.list();
    }

    public boolean hasTargetName(String key) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.TargetName.eq(key));
        qb.buildCount().count();
        // Counts the rows with this TargetName; true for one or more.
        return qb.buildCount().count() > 0;
    }

    public void insertOrReplaceAll(List<NotificationTarget> tos) {
        // A null or empty list returns immediately. Each entity otherwise gets its own
        // insertOrReplace, outside a shared transaction.
        if (tos == null || tos.isEmpty()) {
            return;
        }
        for (int i = 0; i < tos.size(); i++) {
            NotificationTarget entity = tos.get(i);
            dao.insertOrReplace(entity);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public boolean hasRowId(int id) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.Id.eq(id));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public NotificationTarget findByKey(String key) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        // The key string is matched against the Id property; the result is null when no row
        // matches.
        qb.where(NotificationTargetDao.Properties.Id.eq(key));
        return qb.unique();
    }

    public void updateInTransaction(NotificationTarget entity) {
        dao.updateInTx(entity);
    }

    public void deleteByRowId(int id) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.Id.eq(id));
        // Deletes without detaching, so already-loaded entities stay in the DAO identity scope.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTransaction(NotificationTarget entity) {
        dao.insertOrReplaceInTx(entity);
    }

    public void updateAllInTransaction(List<NotificationTarget> entities) {
        dao.updateInTx(entities);
    }

    public void deleteByTargetName(String key) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.TargetName.eq(key));
        // Removes every row with this TargetName.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTransaction(List<NotificationTarget> entities) {
        // The entire list is inserted or replaced within a single transaction.
        dao.insertOrReplaceInTx(entities);
    }

    public void deleteByKey(String key) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.Id.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(NotificationTarget entity) {
        dao.update(entity);
    }

    public void deleteAllInTransaction(List<NotificationTarget> tos) {
        dao.deleteInTx(tos);
    }

    public NotificationTarget findByTargetName(String key) {
        QueryBuilder<NotificationTarget> qb = dao.queryBuilder();
        qb.where(NotificationTargetDao.Properties.TargetName.eq(key));
        // unique throws if several rows share the target name.
        return qb.unique();
    }

    /**
     * Clears the old object's database reference and both static fields; dao on the old object is
     * left set.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    public void insertAllInTransaction(List<NotificationTarget> tos) {
        // All inserts run in one transaction and fail on existing keys, unlike the
        // insert-or-replace variants.
        dao.insertInTx(tos);
    }


}
