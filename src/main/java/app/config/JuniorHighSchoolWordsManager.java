/*
 * Gives shared access to WordRecord rows in the words database, reached through WordsDbManager and
 * its junior DAO. getInstance lazily creates the one object and stores the DAO and the database
 * handle on it. Every instance method then issues its query or write through that DAO. Id and key
 * lookups alike match the rowId property. reset discards the singleton so the next getInstance
 * call rebuilds it.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.WordsDaoSession;
import app.database.WordsDbManager;
import app.model.WordRecord;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.JuniorHighSchoolWordsDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class JuniorHighSchoolWordsManager {

    public SQLiteDatabase database;

    /**
     * Comes from WordsDaoSession.getJuniorDao, so every query here reads and writes the table
     * behind that DAO.
     */
    public JuniorHighSchoolWordsDao dao;


    public static JuniorHighSchoolWordsManager instance;

    /**
     * A context assigned before the first getInstance call is kept; otherwise the application
     * context is used.
     */
    public static Context context;

    /**
     * Creates the singleton on the first call only. The context is resolved before the session and
     * the database are fetched because both calls take it.
     */
    public static JuniorHighSchoolWordsManager getInstance() {
        if (JuniorHighSchoolWordsManager.instance == null) {
            JuniorHighSchoolWordsManager.instance = new JuniorHighSchoolWordsManager();
            if (JuniorHighSchoolWordsManager.context == null) {
                JuniorHighSchoolWordsManager.context = CommApplication.getAppContext();
            }
            WordsDaoSession session =  WordsDbManager.getDaoSession(JuniorHighSchoolWordsManager.context);
            JuniorHighSchoolWordsManager.instance.dao =session.getJuniorDao();
            JuniorHighSchoolWordsManager.instance.database =  WordsDbManager.getDatabase(JuniorHighSchoolWordsManager.context);
        }
        return JuniorHighSchoolWordsManager.instance;
    }


    public long insert(WordRecord juniorHighSchoolWords) {
        return dao.insert(juniorHighSchoolWords);
    }

    public long insertOrReplace(WordRecord juniorHighSchoolWords) {
        return dao.insertOrReplace(juniorHighSchoolWords);
    }


    public List<WordRecord> loadAll() {
        return dao.queryBuilder().list();
    }

    public void updateInTx(WordRecord juniorHighSchoolWords) {
        dao.updateInTx(juniorHighSchoolWords);
    }

    /**
     * Null or empty input returns at once; otherwise each record is written by its own
     * insertOrReplace call, in list order.
     */
    public void insertOrReplaceAll(List<WordRecord> juniorHighSchoolWordss) {
        if (juniorHighSchoolWordss == null || juniorHighSchoolWordss.isEmpty()) {
            return;
        }
        for (int i = 0; i < juniorHighSchoolWordss.size(); i++) {
            WordRecord juniorHighSchoolWords = juniorHighSchoolWordss.get(i);
            insertOrReplace(juniorHighSchoolWords);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<WordRecord> juniorHighSchoolWordss) {
        dao.updateInTx(juniorHighSchoolWordss);
    }


    /**
     * Counts rows whose rowId equals the argument and returns true when the count is above zero.
     */
    public boolean existsById(int id) {
        QueryBuilder<WordRecord> builder = dao.queryBuilder();
        builder.where(JuniorHighSchoolWordsDao.Properties.rowId.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }


    public void insertOrReplaceInTx(WordRecord juniorHighSchoolWords) {
        dao.insertOrReplaceInTx(juniorHighSchoolWords);
    }

    /**
     * The builder has no conditions, so this returns the total number of stored words.
     */
    public long countAll(){
        QueryBuilder<WordRecord> builder = dao.queryBuilder();
        return builder.count();
    }

    public void insertOrReplaceAllInTx(List<WordRecord> juniorHighSchoolWordss) {
        dao.insertOrReplaceInTx(juniorHighSchoolWordss);
    }

    public void deleteById(int id) {
        // Deletes without detaching entities, so cached WordRecord objects for removed rows may
        // remain in the DAO's identity scope.
        DeleteQuery<WordRecord> query = dao.queryBuilder().where(JuniorHighSchoolWordsDao.Properties.rowId.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
     * The string key is compared with rowId, the same property existsById and deleteById use;
     * returns null when nothing matches.
     */
    public WordRecord findByKey(String key) {
        QueryBuilder<WordRecord> builder = dao.queryBuilder();
        builder.where(JuniorHighSchoolWordsDao.Properties.rowId.eq(key));
        return builder.unique();
    }


    /**
     * Removes the rows whose rowId equals the string key, matching on the same property as
     * findByKey.
     */
    public void deleteByKey(String key) {
        DeleteQuery<WordRecord> query = dao.queryBuilder().where(JuniorHighSchoolWordsDao.Properties.rowId.eq(key)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void update(WordRecord juniorHighSchoolWords){
        dao.update(juniorHighSchoolWords);
    }


    public void deleteAllInTx(List<WordRecord> juniorHighSchoolWordss){
        dao.deleteInTx(juniorHighSchoolWordss);
    }

    public void insertAllInTx(List<WordRecord> juniorHighSchoolWordss){
        dao.insertInTx(juniorHighSchoolWordss);
    }

        /**
         * Nulls the old instance's database, then clears both statics so the next getInstance call
         * rebuilds the session from the current context.
         */
        public static void reset() {
            if (instance != null) {
                instance.database = null;
            }
            instance = null;
            context = null;
        }

}
