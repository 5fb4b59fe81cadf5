/*
 * Wraps the greenDAO LoginRecordDao in a lazily built, process-wide singleton so callers can read
 * and write login records without handling sessions themselves. getInstance resolves an
 * application context, asks LoginRecordDatabaseHelper for a session and a database, and stores the
 * DAO on the shared instance. Every other method delegates to that DAO, either directly or through
 * a QueryBuilder filtered on the Account or Id property. clearInstance drops the singleton and the
 * context, so the next getInstance builds both again.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.LoginRecordDaoSession;
import app.database.LoginRecordDatabaseHelper;
import app.model.LoginRecord;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.LoginRecordDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 登录记录缓存
 */
public class LoginRecordCache {

    public LoginRecordDao dao;

    public SQLiteDatabase database;

    /**
     * This is filled from CommApplication only while it is still null, so a context assigned here
     * before the first getInstance is the one the session is opened with.
     */
    public static Context appContext;

    public static LoginRecordCache instance;

    public static LoginRecordCache getInstance() {

        // The DAO and database are attached only when a new object is created; later calls return
        // the cached object unchanged.
        if (instance == null) {

            instance = new LoginRecordCache();

            if (appContext == null) {
                appContext = CommApplication.getAppContext();
            }

            LoginRecordDaoSession daoSession = LoginRecordDatabaseHelper.getDaoSession(appContext);

            instance.dao = daoSession.getLoginRecordDao();

            instance.database = LoginRecordDatabaseHelper.getDatabase(appContext);
        }

        return instance;
    }

    public long insert(LoginRecord entity) {
        return dao.insert(entity);
    }

    public long insertOrReplace(LoginRecord entity) {
        return dao.insertOrReplace(entity);
    }

    public List<LoginRecord> loadAll() {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        return qb.list();
    }

    public boolean hasAccount(String account) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Account.eq(account));
        qb.buildCount().count();
        // Counts the rows whose Account equals the argument; any count above zero returns true, so
        // duplicate accounts still read as present.
        return qb.buildCount().count() > 0;
    }

    public LoginRecord findLatest() {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        // Sorting by Id descending with a limit of one yields the record with the highest Id, or
        // null when the table is empty.
        qb.orderDesc(LoginRecordDao.Properties.Id);
        qb.limit(1);
        return qb.unique();
    }

    public void insertOrReplaceAll(List<LoginRecord> tos) {
        // A null or empty list does nothing. Otherwise each record goes through its own
        // insertOrReplace with no shared transaction, so a failure partway leaves the earlier rows
        // written.
        if (tos == null || tos.isEmpty()) {
            return;
        }
        for (int i = 0; i < tos.size(); i++) {
            LoginRecord entity = tos.get(i);
            dao.insertOrReplace(entity);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public boolean hasId(int id) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Id.eq(id));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public LoginRecord findByKey(String key) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        // The string key is compared with the Id property; unique returns null when nothing
        // matches.
        qb.where(LoginRecordDao.Properties.Id.eq(key));
        return qb.unique();
    }

    public void updateInTransaction(LoginRecord entity) {
        dao.updateInTx(entity);
    }

    public void deleteById(int id) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Id.eq(id));
        // The rows are deleted in SQL without detaching entities, so objects already held in the
        // DAO identity scope are not removed from it.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTransaction(LoginRecord entity) {
        // insertOrReplaceInTx writes the entity inside one transaction and replaces any row with
        // the same key.
        dao.insertOrReplaceInTx(entity);
    }

    public void updateAllInTransaction(List<LoginRecord> entities) {
        dao.updateInTx(entities);
    }

    public void deleteByAccount(String key) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Account.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTransaction(List<LoginRecord> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public List<LoginRecord> loadAllNewestFirst() {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.orderDesc(LoginRecordDao.Properties.Id);
        return qb.list();
    }

    public void deleteByKey(String key) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Id.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(LoginRecord entity) {
        dao.update(entity);
    }

    public void deleteAllInTransaction(List<LoginRecord> tos) {
        dao.deleteInTx(tos);
    }

    /**
     * unique throws if more than one record has this account, and returns null if none does.
     */
    public LoginRecord findByAccount(String key) {
        QueryBuilder<LoginRecord> qb = dao.queryBuilder();
        qb.where(LoginRecordDao.Properties.Account.eq(key));
        return qb.unique();
    }

    /**
     * Only the database reference is cleared on the old object. The next getInstance re-reads the
     * context from CommApplication and opens a fresh session.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    public void insertAllInTransaction(List<LoginRecord> tos) {
        dao.insertInTx(tos);
    }


    /**
     * This is an alias for getInstance, with the same lazy creation.
     */
    public static LoginRecordCache getLoginRecordCache() {
        return getInstance();
    }
}
