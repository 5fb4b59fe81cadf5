/*
 * Records which items a learner has seen, as LearningRecord rows in the main student database,
 * keyed by an id together with a type. getInstance lazily builds one shared object whose DAO and
 * database handle come from StudentDatabaseHelper. recordIfAbsent combines existsByKeyAndType with
 * insertOrReplace so a given id and type pair is written once. Id-style methods use the rowId
 * property, while existsByKey and existsByKeyAndType use the id property. reset drops the
 * singleton so the next getInstance call rebuilds it.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.LearningRecord;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.LearningRecordDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LearningRecordManager {

    public SQLiteDatabase database;

    public LearningRecordDao dao;


    public static LearningRecordManager instance;

    /**
     * If set before the first getInstance call, this context is used; otherwise the application
     * context fills it.
     */
    public static Context context;

    /**
     * Lazy singleton: the context is resolved first because both StudentDatabaseHelper lookups
     * need it, and later calls return the cached object.
     */
    public static LearningRecordManager getInstance() {
        if (LearningRecordManager.instance == null) {
            LearningRecordManager.instance = new LearningRecordManager();
            if (LearningRecordManager.context == null) {
                LearningRecordManager.context = CommApplication.getAppContext();
            }
            MainDaoSession session =  StudentDatabaseHelper.getDaoSession(LearningRecordManager.context);
            LearningRecordManager.instance.dao =session.getLearningRecordDao();
            LearningRecordManager.instance.database =  StudentDatabaseHelper.getDatabase(LearningRecordManager.context);
        }
        return LearningRecordManager.instance;
    }


    public long insert(LearningRecord learningRecord) {
        return dao.insert(learningRecord);
    }

    public long insertOrReplace(LearningRecord learningRecord) {
        return dao.insertOrReplace(learningRecord);
    }


    public List<LearningRecord> loadAll() {
        return dao.queryBuilder().list();
    }

    public void updateInTx(LearningRecord learningRecord) {
        dao.updateInTx(learningRecord);
    }

    /**
     * Skips null or empty lists; otherwise each record is written by its own insertOrReplace call.
     */
    public void insertOrReplaceAll(List<LearningRecord> learningRecords) {
        if (learningRecords == null || learningRecords.isEmpty()) {
            return;
        }
        for (int i = 0; i < learningRecords.size(); i++) {
            LearningRecord learningRecord = learningRecords.get(i);
            insertOrReplace(learningRecord);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<LearningRecord> learningRecords) {
        dao.updateInTx(learningRecords);
    }


    /**
     * Checks the rowId property, not the id property that existsByKey uses.
     */
    public boolean existsById(int id) {
        QueryBuilder<LearningRecord> builder = dao.queryBuilder();
        builder.where(LearningRecordDao.Properties.rowId.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }


    public void insertOrReplaceInTx(LearningRecord learningRecord) {
        dao.insertOrReplaceInTx(learningRecord);
    }


    public void insertOrReplaceAllInTx(List<LearningRecord> learningRecords) {
        dao.insertOrReplaceInTx(learningRecords);
    }

    /**
     * Counts rows whose id property equals the key, whatever their type.
     */
    public boolean existsByKey(String key) {
        QueryBuilder<LearningRecord> builder = dao.queryBuilder();
        builder.where(LearningRecordDao.Properties.id.eq(key));
            long count = builder.buildCount().count();
        return count > 0;
    }


    /**
     * The two conditions passed to where must both hold. Example: a stored row with id "c1" and
     * type "video" makes ("c1","video") true and ("c1","audio") false.
     */
    public boolean existsByKeyAndType(String key,String type) {
        QueryBuilder<LearningRecord> builder = dao.queryBuilder();
        builder.where(LearningRecordDao.Properties.id.eq(key),
                LearningRecordDao.Properties.type.eq(type));
        long count = builder.buildCount().count();
        return count > 0;
    }

    public void deleteById(int id) {
        // Deletes without detaching entities, so cached LearningRecord objects for removed rows
        // may stay in the DAO's identity scope.
        DeleteQuery<LearningRecord> query = dao.queryBuilder().where(LearningRecordDao.Properties.rowId.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
     * The key is matched against rowId; returns null when no row matches and throws in greenDAO if
     * several do.
     */
    public LearningRecord findByKey(String key) {
        QueryBuilder<LearningRecord> builder = dao.queryBuilder();
        builder.where(LearningRecordDao.Properties.rowId.eq(key));
        return builder.unique();
    }

    /**
     * The existence check and the write are two separate calls, not one transaction. Example:
     * calling with ("c1","video") twice inserts on the first call, and the second returns early
     * because the pair now exists.
     */
    public void recordIfAbsent(String id,String type){
        if(existsByKeyAndType(id,type)){
            return;
        }
        LearningRecord learningRecord = new LearningRecord();
        learningRecord.setId(id);
        learningRecord.setType(type);
        insertOrReplace(learningRecord);
    }

    public void deleteByKey(String key) {
        // Matches rowId, the same property findByKey uses, not the id property that recordIfAbsent
        // writes.
        DeleteQuery<LearningRecord> query = dao.queryBuilder().where(LearningRecordDao.Properties.rowId.eq(key)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void update(LearningRecord learningRecord){
        dao.update(learningRecord);
    }


    public void deleteAllInTx(List<LearningRecord> learningRecords){
        dao.deleteInTx(learningRecords);
    }

    public void insertAllInTx(List<LearningRecord> learningRecords){
        dao.insertInTx(learningRecords);
    }

        /**
         * Nulls the old instance's database, then clears the instance and the context, so the next
         * getInstance call rebuilds the session.
         */
        public static void reset() {
            if (instance != null) {
                instance.database = null;
            }
            instance = null;
            context = null;
        }


}
