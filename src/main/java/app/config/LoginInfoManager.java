/*
 * Holds LoginInfo rows in the main student database behind a lazily created shared object.
 * getInstance builds the object once, taking the DAO and database handle from
 * StudentDatabaseHelper for the stored context. Each method then reads or writes through that DAO.
 * Two properties identify rows: existsByKey, findByKey and deleteByKey match id, while existsById,
 * findById, deleteById and deleteByToken match rowId. reset clears the singleton so the next
 * getInstance call rebuilds it.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.LoginInfo;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.LoginInfoDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LoginInfoManager {

    public SQLiteDatabase database;

    public LoginInfoDao dao;

    public static LoginInfoManager instance;

    /**
     * A context set before the first getInstance call is kept; otherwise the application context
     * is used.
     */
    public static Context context;

    /**
     * Creates the singleton on the first call only. The context is filled in before the session
     * and database lookups because both need it.
     */
    public static LoginInfoManager getInstance() {
        if (LoginInfoManager.instance == null) {
            LoginInfoManager.instance = new LoginInfoManager();
            if (LoginInfoManager.context == null) {
                LoginInfoManager.context = CommApplication.getAppContext();
            }
            MainDaoSession session =  StudentDatabaseHelper.getDaoSession(LoginInfoManager.context);
            LoginInfoManager.instance.dao = session.getLoginInfoDao();
            LoginInfoManager.instance.database =  StudentDatabaseHelper.getDatabase(LoginInfoManager.context);
        }
        return LoginInfoManager.instance;
    }


    public long insert(LoginInfo paperUpdate) {
        return dao.insert(paperUpdate);
    }

    public long insertOrReplace(LoginInfo paperUpdate) {
        return dao.insertOrReplace(paperUpdate);
    }


    public List<LoginInfo> loadAll() {
        return dao.queryBuilder().list();
    }


    /**
     * Counts rows whose id property equals the key and returns true when at least one exists.
     */
    public boolean existsByKey(String key) {
        QueryBuilder<LoginInfo> builder = dao.queryBuilder();
        builder.where(LoginInfoDao.Properties.id.eq(key));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }

    /**
     * Returns at once for null or empty input; otherwise each entry is written by its own
     * insertOrReplace call.
     */
    public void insertOrReplaceAll(List<LoginInfo> paperUpdates) {
        if (paperUpdates == null || paperUpdates.isEmpty()) {
            return;
        }
        for (int i = 0; i < paperUpdates.size(); i++) {
            LoginInfo paperUpdate = paperUpdates.get(i);
            insertOrReplace(paperUpdate);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }


    public boolean existsById(int id) {
        QueryBuilder<LoginInfo> builder = dao.queryBuilder();
        builder.where(LoginInfoDao.Properties.rowId.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }

    /**
     * Matches the string against rowId; unique() returns null on no match and throws in greenDAO
     * if several rows match.
     */
    public LoginInfo findById(String id) {
        QueryBuilder<LoginInfo> qb = dao.queryBuilder();
        qb.where(LoginInfoDao.Properties.rowId.eq(id));
        return qb.unique();

    }


    public void updateInTx(LoginInfo info){
        dao.updateInTx(info);
    }

    public void deleteById(int id) {
        // Deletes without detaching entities, so cached LoginInfo objects for removed rows can
        // remain in the DAO's identity scope.
        DeleteQuery<LoginInfo> query = dao.queryBuilder().where(LoginInfoDao.Properties.rowId.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }
    public void insertOrReplaceInTx(LoginInfo paperUpdate) {
        dao.insertOrReplaceInTx(paperUpdate);
    }

    public void updateAllInTx(List<LoginInfo> paperUpdates){
        dao.updateInTx(paperUpdates);
    }



    public void deleteByKey(String key) {
        DeleteQuery<LoginInfo> query = dao.queryBuilder()
                .where(LoginInfoDao.Properties.id.eq(key))
                .buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void insertOrReplaceAllInTx(List<LoginInfo> paperUpdates) {
        dao.insertOrReplaceInTx(paperUpdates);
    }

    /**
     * Despite its name, this matches the rowId property, just as deleteById does but with a string
     * argument.
     */
    public void deleteByToken(String rowId) {
        DeleteQuery<LoginInfo> query = dao.queryBuilder()
                .where(LoginInfoDao.Properties.rowId.eq(rowId))
                .buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void update(LoginInfo paperUpdate){
        dao.update(paperUpdate);
    }

    public void deleteAllInTx(List<LoginInfo> grades){
        dao.deleteInTx(grades);
    }

    public void insertAllInTx(List<LoginInfo> paperUpdates){
        dao.insertInTx(paperUpdates);
    }

    /**
     * Looks up by the id property, the same one existsByKey and deleteByKey use, and returns null
     * when nothing matches.
     */
    public LoginInfo findByKey(String key) {
        QueryBuilder<LoginInfo> builder = dao.queryBuilder();
        builder.where(LoginInfoDao.Properties.id.eq(key));
        return builder.unique();
    }

    /**
     * Nulls the old instance's database, then clears the instance and context, so the next
     * getInstance call fetches a fresh session.
     */
    public static void reset() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        context = null;
    }


}
