/*
 * Gives one shared access point to the Word2 rows through a greenDAO TOEFLWordsDao taken from
 * WordsDbManager's session. getInstance creates it lazily and reset discards it, after which the
 * next getInstance fetches the DAO again. Lookups and deletes filter on the Id property, using a
 * new QueryBuilder each time. Writes pass straight to the DAO, and the InTransaction variants use
 * its batch transaction calls.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.TOEFLWordsDao;

import app.database.WordsDaoSession;
import app.database.WordsDbManager;
import app.model.Word2;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class TOEFLWordsRepository {
    private static TOEFLWordsRepository instance;
    private static Context appContext;
    private TOEFLWordsDao dao;
    private SQLiteDatabase database;

    /**
     * Only the first call after start or after reset builds the object, taking the context from
     * CommApplication when none is cached. Later calls reuse the same DAO.
     */
    public static TOEFLWordsRepository getInstance() {
        if (null == instance){
            instance = new TOEFLWordsRepository();
            if (null == appContext) {
                appContext = CommApplication.getAppContext();
            }
            WordsDaoSession session = WordsDbManager.getDaoSession(appContext);
            instance.dao = session.getToeflDao();
            instance.database = WordsDbManager.getDatabase(appContext);
        }
        return instance;
    }

    /**
     * Drops the instance and the context, and sets the old object's database field to null.
     * Callers must then call getInstance again to get a working object.
     */
    public static void reset(){
        if (instance != null){
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    /**
    * 插入（增），如果已经存在，主键相同，则抛出异常。
    * */
    public long insert(Word2 toeflWords) {
        return dao.insert(toeflWords);
    }


    /**
    * 插入（增），如果已经存在，主键相同，则覆盖。
    * */
    public long insertOrReplace(Word2 toeflWords) {
        return dao.insertOrReplace(toeflWords);
    }


    /**
    * 查询全部记录。
    * */
    public List<Word2> loadAll() {
        return dao.queryBuilder().list();
    }


    /**
    * 更新（改）,在事务中执行。
    * */
    public void updateInTransaction(Word2 toeflWords) {
        dao.updateInTx(toeflWords);
    }


    /**
    * 插入或更新数据表中的所有对象，具体是否插入或修改取决于该对象的主键是否存在。
    * */
    public void saveAll(List<Word2> list) {
        // Nothing is written for a null or empty list. Otherwise each word goes through its own
        // insertOrReplace call rather than one shared transaction.
        if (null == list || list.isEmpty()) {
            return;
        }
        Word2 item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            dao.insertOrReplace(item);
        }
    }


    /**
    * 删除全部记录。
    * */
    public void deleteAll() {
        dao.deleteAll();
    }


    /**
    * 更新所有对象，在事务中执行。
    * */
    public void updateAllInTransaction(List<Word2> entityList) {
        dao.updateInTx(entityList);
    }


    /**
    * 根据 Id 判断是否存在该记录。
    * */
    public boolean existsById(int id) {
        QueryBuilder<Word2> builder = dao.queryBuilder();
        builder.where(TOEFLWordsDao.Properties.Id.eq(id));
        long count = builder.buildCount().count();
        count = builder.buildCount().count();
        return count > 0;
    }


    /**
    * 插入或修改,在事务中执行。
    * */
    public void insertOrReplaceInTransaction(Word2 toeflWords) {
        dao.insertOrReplaceInTx(toeflWords);
    }


    /**
    * 统计全部记录数。
    * */
    public long countAll() {
        // A builder with no conditions counts every row in the table.
        QueryBuilder<Word2> builder = dao.queryBuilder();
        return builder.count();
    }


    /**
    * 插入或修改所有对象，在事务中执行。
    * */
    public void insertOrReplaceAllInTransaction(List<Word2> list) {
        dao.insertOrReplaceInTx(list);
    }


    /**
    * 根据 Id 删除对象。
    * */
    public void deleteById(int id) {
        QueryBuilder<Word2> builder = dao.queryBuilder();
        builder.where(TOEFLWordsDao.Properties.Id.eq(id));
        DeleteQuery<Word2> query = builder.buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
    * 根据条件查询某一个记录。
    * */
    public Word2 findByWord(String amount) {
        QueryBuilder<Word2> builder = dao.queryBuilder();
        // Matches the Id property, not a word column, against the string argument. unique() yields
        // null when nothing matches and throws DaoException when more than one row matches.
        builder.where(TOEFLWordsDao.Properties.Id.eq(amount));
        return builder.unique();
    }


    /**
    * 根据 Id 删除对象。
    * */
    public void deleteByWord(String id) {
        QueryBuilder<Word2> builder = dao.queryBuilder();
        builder.where(TOEFLWordsDao.Properties.Id.eq(id));
        DeleteQuery<Word2> query = builder.buildDelete();
        // Deletes the matching rows in SQL without detaching already-loaded Word2 entities from
        // the DAO's identity scope.
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
    * 更新（改）。
    * */
    public void update(Word2 toeflWords) {
        dao.update(toeflWords);
    }


    /**
    * 删除所有对象，在事务中执行。
    * */
    public void deleteAllInTransaction(List<Word2> list) {
        dao.deleteInTx(list);
    }


    /**
    * 插入集合数据（增），如果已经存在，主键相同，则抛出异常。
    * */
    public void insertAllInTransaction(List<Word2> list) {
        dao.insertInTx(list);
    }

    /**
     * Gives the same total as countAll.
     */
    public long count6() {
        return countAll();
    }
}
